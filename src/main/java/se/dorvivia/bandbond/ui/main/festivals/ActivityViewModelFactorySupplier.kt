/*
 * Returns the host activity's default ViewModel factory, looked up through the fragment each time
 * it is invoked.
 */
package se.dorvivia.bandbond.ui.main.festivals

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactorySupplier(
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}

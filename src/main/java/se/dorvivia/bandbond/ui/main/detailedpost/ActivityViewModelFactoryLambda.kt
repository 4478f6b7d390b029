/*
 * Supplies the hosting activity's default ViewModel factory each time it is invoked, so ViewModels
 * created through it are scoped to the activity; requireActivity throws when the fragment is
 * detached.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class ActivityViewModelFactoryLambda(private val fragment: Fragment) : Lambda<ViewModelProvider.Factory>(0),
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}

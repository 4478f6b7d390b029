/*
 * Returns the host activity's ViewModelStore, resolved through the fragment on each call;
 * requireActivity throws when the fragment is detached.
 */
package se.dorvivia.bandbond.ui.main.festivals

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreSupplier(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}

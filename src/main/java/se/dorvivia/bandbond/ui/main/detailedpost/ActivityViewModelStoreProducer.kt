/*
 * Returns the host activity's ViewModelStore on each call, so a fragment can share view models
 * scoped to its activity.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProducer(private val fragment: Fragment) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}

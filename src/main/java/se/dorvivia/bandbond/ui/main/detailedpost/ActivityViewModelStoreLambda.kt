/*
 * Returns the hosting activity's ViewModelStore on each call, so lookups from the fragment share
 * the activity's ViewModel instances; it throws if the fragment is detached.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class ActivityViewModelStoreLambda(private val fragment: Fragment) : Lambda<ViewModelStore>(0),
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}

/*
 * Yields the hosting activity's ViewModelStore, so ViewModels are scoped to the activity rather
 * than the fragment.
 */
package se.dorvivia.bandbond.ui.main.myfeed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore {
    // Throws if called before the fragment is attached.
    val owner = fragment.requireActivity()
    return owner.viewModelStore
  }
}

/*
 * Lazily yields the hosting activity's default ViewModel factory each time it is invoked.
 */
package se.dorvivia.bandbond.ui.main.myfeed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelProviderFactoryProvider(private val fragment: Fragment) :
  Function0<ViewModelProvider.Factory> {
  override fun invoke(): ViewModelProvider.Factory {
    // Throws if the fragment is not attached yet.
    val activity = fragment.requireActivity()
    return activity.defaultViewModelProviderFactory
  }
}

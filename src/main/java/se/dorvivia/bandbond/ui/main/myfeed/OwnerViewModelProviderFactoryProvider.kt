/*
 * Picks a ViewModel factory for the owner that ownerProducer produces on each call. It prefers the
 * owner's default factory and falls back to the fragment's own.
 */
package se.dorvivia.bandbond.ui.main.myfeed

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class OwnerViewModelProviderFactoryProvider(
  private val ownerProducer: Function0<*>,
  private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
  override fun invoke(): ViewModelProvider.Factory {
    val owner = ownerProducer()
    var factory: ViewModelProvider.Factory? = null
    if (owner is HasDefaultViewModelProviderFactory) {
      factory = owner.defaultViewModelProviderFactory
    }
    // Covers an owner that does not implement HasDefaultViewModelProviderFactory.
    if (factory == null) {
      factory = fragment.defaultViewModelProviderFactory
    }
    return factory!!
  }
}

/*
 * Supplies a ViewModelProvider.Factory on demand: each invocation calls ownerProducer afresh, then
 * returns that owner's default factory when it has one, or else the fragment's.
 */
package se.dorvivia.bandbond.ui.main.festivals

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class FestivalProfileViewModelFactoryProducer(
  private val ownerProducer: () -> ViewModelStoreOwner,
  private val fragment: Fragment
) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {
  public final override operator fun invoke(): ViewModelProvider.Factory {
    val owner = ownerProducer();
    // Prefer the owner's default factory, falling back to the fragment's
    val factory: ViewModelProvider.Factory? = if ((owner is HasDefaultViewModelProviderFactory)) owner.defaultViewModelProviderFactory else null;
    if (factory != null) {
      return factory;
    }
    // Reached when the owner does not implement HasDefaultViewModelProviderFactory, so the
    // fragment's own default factory is used instead.
    return fragment.defaultViewModelProviderFactory;
  }
}

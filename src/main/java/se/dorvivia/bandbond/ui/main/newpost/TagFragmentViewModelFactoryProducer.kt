/*
 * Chooses a ViewModel factory: the produced owner's default factory when it offers one, otherwise
 * the fragment's. An owner without a default factory still yields a factory this way.
 */
package se.dorvivia.bandbond.ui.main.newpost

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class TagFragmentViewModelFactoryProducer(
    private val ownerProducer: () -> Any?,
    private val fragment: Fragment,
) : () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory {
    val owner = ownerProducer()
    return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        ?: fragment.defaultViewModelProviderFactory
  }
}

/*
 * Supplies a ViewModel factory lazily. Each call asks the owner producer for its owner and uses
 * that owner's default factory when it offers one. Otherwise it uses the fragment's default
 * factory.
 */
package se.dorvivia.bandbond.ui.main.events

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class SearchFragmentOwnerFactoryProducer(
    val ownerProducer: () -> Any,
    val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return (ownerProducer() as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}

/*
 * Picks the ViewModelProvider.Factory for a view model whose owner is produced on demand, so the
 * owner is resolved at each invoke rather than at construction.
 */
package se.dorvivia.bandbond.ui.main.newpost

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(
    private val ownerProducer: Function0<Any>,
    private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // ownerProducer runs on every call; nothing is cached between calls.
        val owner = ownerProducer()
        // Prefer the owner's default factory, fall back to the fragment's.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}

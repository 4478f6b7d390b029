/*
 * Supplies a ViewModel factory on demand, using the owner's default factory when the owner
 * provides one and the fragment's default factory otherwise.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class DetailedPostDefaultFactoryProducer(private val ownerProducer: () -> Any, private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerProducer()
        // An owner that does not implement HasDefaultViewModelProviderFactory yields null here, so
        // the fragment's factory is returned.
        val factory = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
        return factory ?: fragment.defaultViewModelProviderFactory
    }
}

/*
 * Resolves a ViewModelStore lazily: each call asks ownerProducer for the current owner and returns
 * that owner's store.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerViewModelStoreProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}

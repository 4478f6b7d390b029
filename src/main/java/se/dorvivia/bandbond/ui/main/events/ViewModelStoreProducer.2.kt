/*
 * Each call invokes the owner producer again and returns that owner's viewModelStore, caching
 * nothing.
 */
package se.dorvivia.bandbond.ui.main.events

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    override fun invoke() = ownerProducer().viewModelStore
}

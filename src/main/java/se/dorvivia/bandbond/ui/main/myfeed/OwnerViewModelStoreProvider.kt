/*
 * Resolves, on each call, the ViewModelStore of the owner returned by ownerProducer.
 */
package se.dorvivia.bandbond.ui.main.myfeed

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStoreProvider(private val ownerProducer: Function0<*>) : Function0<ViewModelStore> {
  override fun invoke(): ViewModelStore {
    // Throws ClassCastException if the producer returns something that is not a
    // ViewModelStoreOwner.
    val owner = ownerProducer() as ViewModelStoreOwner
    return owner.viewModelStore
  }
}

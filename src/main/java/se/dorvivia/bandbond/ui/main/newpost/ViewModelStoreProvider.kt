/*
 * Fetches the produced owner's ViewModelStore on each call; an owner that is not a
 * ViewModelStoreOwner throws ClassCastException.
 */
package se.dorvivia.bandbond.ui.main.newpost

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val ownerProducer: Function0<Any>
) : Function0<ViewModelStore> {
    override fun invoke() = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}

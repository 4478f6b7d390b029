/*
 * Resolves the owner anew on each call and returns that owner's ViewModelStore.
 */
package se.dorvivia.bandbond.ui.main.newpost

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class TagFragmentViewModelStoreProducer(private val owner: () -> ViewModelStoreOwner) :
    () -> ViewModelStore {
  override fun invoke(): ViewModelStore = owner().viewModelStore
}

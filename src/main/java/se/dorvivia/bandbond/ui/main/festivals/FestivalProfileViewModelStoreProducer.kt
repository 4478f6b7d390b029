/*
 * Supplies the ViewModelStore of whatever owner ownerProducer returns, resolving the owner anew on
 * each invocation rather than caching it.
 */
package se.dorvivia.bandbond.ui.main.festivals

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class FestivalProfileViewModelStoreProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : Lambda<ViewModelStore>(0), () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}

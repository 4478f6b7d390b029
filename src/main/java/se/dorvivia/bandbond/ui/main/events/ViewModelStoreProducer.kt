/*
 * Calls ownerProducer on every invoke and returns that owner's ViewModelStore, so the store
 * follows whichever owner the producer gives at that time.
 */
package se.dorvivia.bandbond.ui.main.events

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.jvm.internal.Lambda

class ViewModelStoreProducer(
	val ownerProducer: Function0<ViewModelStoreOwner>,
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
	override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}

/*
 * Returns the hosting activity's ViewModelStore when invoked, so anything stored through it lives
 * at activity scope; the fragment must be attached.
 */
package se.dorvivia.bandbond.ui.main.events

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

import kotlin.jvm.internal.Lambda

class ActivityViewModelStoreProducer(
	val fragment: Fragment,
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
	override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}

/*
 * Returns the hosting activity's default ViewModelProvider.Factory when invoked; requireActivity
 * throws IllegalStateException if the fragment is not attached at that moment.
 */
package se.dorvivia.bandbond.ui.main.events

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import kotlin.jvm.internal.Lambda

class ActivityViewModelFactoryProducer(
	val fragment: Fragment,
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
	override fun invoke(): ViewModelProvider.Factory =
		fragment.requireActivity().defaultViewModelProviderFactory
}

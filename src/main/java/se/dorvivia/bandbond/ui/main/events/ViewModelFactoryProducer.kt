/*
 * Picks a ViewModelProvider.Factory lazily, at invoke time rather than construction.
 */
package se.dorvivia.bandbond.ui.main.events

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.jvm.internal.Lambda

class ViewModelFactoryProducer(
	val ownerProducer: Function0<ViewModelStoreOwner>,
	val fragment: Fragment,
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
	/**
	 * ownerProducer is called again on every invoke. An owner that implements
	 * HasDefaultViewModelProviderFactory supplies its default factory; any other owner falls back
	 * to the fragment's default factory.
	 */
	override fun invoke(): ViewModelProvider.Factory =
		ownerProducer().let { owner ->
			(owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
				?: fragment.defaultViewModelProviderFactory
		}
}

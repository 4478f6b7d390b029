/*
 * Returns the same fragment it was constructed with on every invoke.
 */
package se.dorvivia.bandbond.ui.main.events

import androidx.fragment.app.Fragment

import kotlin.jvm.internal.Lambda

class ViewModelOwnerProducer(
	val fragment: Fragment,
) : Lambda<Fragment>(0), Function0<Fragment> {
	override fun invoke(): Fragment = fragment
}

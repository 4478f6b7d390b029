/*
 * Returns the fragment's arguments Bundle when invoked, throwing IllegalStateException that names
 * the fragment when the arguments are null.
 */
package se.dorvivia.bandbond.ui.main.events

import android.os.Bundle

import androidx.fragment.app.Fragment

import kotlin.jvm.internal.Lambda

class NavArgsBundleProducer(
	val fragment: Fragment,
) : Lambda<Bundle>(0), Function0<Bundle> {
	override fun invoke(): Bundle =
		checkNotNull(fragment.arguments) { "Fragment $fragment has null arguments" }
}

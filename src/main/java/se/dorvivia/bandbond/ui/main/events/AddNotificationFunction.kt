/*
 * Bound no-argument function: invoke casts the receiver to DetailedEventViewModel and calls
 * addNotification, throwing ClassCastException for any other receiver type.
 */
package se.dorvivia.bandbond.ui.main.events

import kotlin.Unit
import kotlin.jvm.internal.FunctionReferenceImpl

internal class AddNotificationFunction(
	receiver: Any?,
) : FunctionReferenceImpl(
		0,
		receiver,
		DetailedEventViewModel::class.java,
		"addNotification",
		"addNotification()V",
		0,
	),
	Function0<Unit> {
	override fun invoke() = (receiver as DetailedEventViewModel).addNotification()
}

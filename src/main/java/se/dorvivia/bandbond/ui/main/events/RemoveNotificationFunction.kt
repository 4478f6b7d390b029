/*
 * Bound no-argument function: invoke casts the receiver to DetailedEventViewModel and calls
 * removeNotification, throwing ClassCastException for any other receiver.
 */
package se.dorvivia.bandbond.ui.main.events

import kotlin.Unit
import kotlin.jvm.internal.FunctionReferenceImpl

internal class RemoveNotificationFunction(
	receiver: Any?,
) : FunctionReferenceImpl(
		0,
		receiver,
		DetailedEventViewModel::class.java,
		"removeNotification",
		"removeNotification()V",
		0,
	),
	Function0<Unit> {
	override fun invoke() = (receiver as DetailedEventViewModel).removeNotification()
}

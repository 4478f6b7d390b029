/*
 * Bound no-argument function: invoke casts the receiver to DetailedEventFragment and calls
 * onCalendarAddClicked, throwing ClassCastException for any other receiver.
 */
package se.dorvivia.bandbond.ui.main.events

import kotlin.Unit
import kotlin.jvm.internal.FunctionReferenceImpl

internal class CalendarAddClickedFunction(
	receiver: Any?,
) : FunctionReferenceImpl(
		0,
		receiver,
		DetailedEventFragment::class.java,
		"onCalendarAddClicked",
		"onCalendarAddClicked()V",
		0,
	),
	Function0<Unit> {
	override fun invoke() = (receiver as DetailedEventFragment).onCalendarAddClicked()
}

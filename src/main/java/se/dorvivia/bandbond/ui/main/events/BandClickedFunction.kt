/*
 * Bound one-argument function: invoke casts the receiver to DetailedEventFragment and passes the
 * Long band id straight on to onBandClicked.
 */
package se.dorvivia.bandbond.ui.main.events

import kotlin.Unit
import kotlin.jvm.internal.FunctionReferenceImpl

internal class BandClickedFunction(receiver: Any?) :
	FunctionReferenceImpl(
		1,
		receiver,
		DetailedEventFragment::class.java,
		"onBandClicked",
		"onBandClicked(J)V",
		0,
	),
	Function1<Long, Unit> {
	override fun invoke(bandId: Long) = (receiver as DetailedEventFragment).onBandClicked(bandId)
}

package se.dorvivia.bandbond.ui.main.events

import kotlin.Unit
import kotlin.jvm.internal.FunctionReferenceImpl
import se.dorvivia.bandbond.data.LatLng

/**
 * Bound onMapClicked reference; the signature names se.dorvivia.bandbond.data.LatLng, so another
 * LatLng type won't match.
 */
internal class MapClickedFunction(
	receiver: Any?,
) : FunctionReferenceImpl(
		1,
		receiver,
		DetailedEventFragment::class.java,
		"onMapClicked",
		"onMapClicked(Lse/dorvivia/bandbond/data/LatLng;)V",
		0,
	),
	Function1<LatLng, Unit> {
	override fun invoke(latLng: LatLng) = (receiver as DetailedEventFragment).onMapClicked(latLng)
}

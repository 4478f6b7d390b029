/*
 * Bound two-argument function: invoke casts the receiver to DetailedEventFragment and forwards the
 * event name and the nullable list of name/value pairs to sendEventToFirebase unchanged.
 */
package se.dorvivia.bandbond.ui.main.events

import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.internal.FunctionReferenceImpl

internal class SendEventToFirebaseFunction(receiver: Any?) :
	FunctionReferenceImpl(
		2,
		receiver,
		DetailedEventFragment::class.java,
		"sendEventToFirebase",
		"sendEventToFirebase(Ljava/lang/String;Ljava/util/List;)V",
		0,
	),
	Function2<String, List<Pair<String, Any?>>?, Unit> {
	override fun invoke(
		eventName: String,
		params: List<Pair<String, Any?>>?,
	) = (receiver as DetailedEventFragment).sendEventToFirebase(eventName, params)
}

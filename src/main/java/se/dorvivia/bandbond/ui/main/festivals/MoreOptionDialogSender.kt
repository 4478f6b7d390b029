/*
 * Adapts a two-argument function into a call to sendEventToFirebase on the given fragment, passing
 * the event name and parameters through.
 */
package se.dorvivia.bandbond.ui.main.festivals

class MoreOptionDialogSender(
    private val fragment: FestivalProfileFragment
) : Function2<String, List<Pair<String, Any>>, Unit> {
    override fun invoke(event: String, params: List<Pair<String, Any>>) {
        fragment.sendEventToFirebase(event, params)
    }
}

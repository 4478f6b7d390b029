/*
 * Forwards an analytics event name and its key-value parameters to the fragment's
 * sendEventToFirebase.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

class SendEventToFirebaseAction(private val fragment: DetailedPostFragment) :
    (String, List<Pair<String, Any>>) -> Unit {
    override fun invoke(eventName: String, params: List<Pair<String, Any>>) {
        fragment.sendEventToFirebase(eventName, params)
    }
}

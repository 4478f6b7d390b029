/*
 * Forwards an owner feed analytics event name and its key-value pairs, unchanged, to the
 * fragment's sendEventToFirebase.
 */
package se.dorvivia.bandbond.ui.main.festivals

internal class OwnerFeedFirebaseEventAction(
  private val fragment: FestivalProfileFragment
) : Function2<String, List<Pair<String, Any>>, Unit> {
  public override fun invoke(event: String, params: List<Pair<String, Any>>): Unit =
      fragment.sendEventToFirebase(event, params)
}

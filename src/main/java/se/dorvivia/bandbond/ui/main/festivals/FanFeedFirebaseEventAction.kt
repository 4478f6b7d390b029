package se.dorvivia.bandbond.ui.main.festivals

internal class FanFeedFirebaseEventAction(
  private val fragment: FestivalProfileFragment
) : Function2<String, List<Pair<String, Any>>, Unit> {
  /**
   * This is the same analytics forwarding as OwnerFeedFirebaseEventAction; the pairs pass unchanged.
   */
  public override fun invoke(event: String, params: List<Pair<String, Any>>): Unit =
      fragment.sendEventToFirebase(event, params)
}

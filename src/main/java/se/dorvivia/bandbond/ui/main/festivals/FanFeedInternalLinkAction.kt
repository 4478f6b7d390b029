package se.dorvivia.bandbond.ui.main.festivals

internal class FanFeedInternalLinkAction(
  private val fragment: FestivalProfileFragment
) : Function1<String, Unit> {
  /**
   * This uses the same in-app link routing as OwnerFeedInternalLinkAction and FanFeedNavigateLinkAction.
   */
  public override fun invoke(link: String): Unit = fragment.navigateInternalLink(link)
}

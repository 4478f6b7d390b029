package se.dorvivia.bandbond.ui.main.festivals

internal class OwnerFeedInternalLinkAction(
  private val fragment: FestivalProfileFragment
) : Function1<String, Unit> {
  /**
   * Routes the link in-app, unlike openExternalLink, which OwnerFeedExternalLinkAction uses.
   */
  public override fun invoke(link: String): Unit = fragment.navigateInternalLink(link)
}

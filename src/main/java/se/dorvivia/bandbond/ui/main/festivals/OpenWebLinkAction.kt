package se.dorvivia.bandbond.ui.main.festivals

internal class OpenWebLinkAction(
  private val fragment: FestivalProfileFragment
) : Function1<String, Unit> {
  /**
   * This is the same as OwnerFeedExternalLinkAction: every link is opened with the fixed "web" label.
   */
  public override fun invoke(link: String): Unit = fragment.openExternalLink("web", link)
}

/*
 * Opens every link from the owner feed through openExternalLink, always with the fixed "web"
 * label.
 */
package se.dorvivia.bandbond.ui.main.festivals

internal class OwnerFeedExternalLinkAction(
  private val fragment: FestivalProfileFragment
) : Function1<String, Unit> {
  public override fun invoke(link: String): Unit = fragment.openExternalLink("web", link)
}

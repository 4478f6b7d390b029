package se.dorvivia.bandbond.ui.main.festivals

internal class FestivalScreenLambda16(
  private val fragment: FestivalProfileFragment
) : Function1<String, Unit> {
  /**
   * Routes the link in-app, unlike openExternalLink, which FestivalScreenLambda17 uses.
   */
  public override fun invoke(link: String): Unit = fragment.navigateInternalLink(link)
}

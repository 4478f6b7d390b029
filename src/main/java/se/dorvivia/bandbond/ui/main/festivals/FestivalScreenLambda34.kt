package se.dorvivia.bandbond.ui.main.festivals

internal class FestivalScreenLambda34(
  private val fragment: FestivalProfileFragment
) : Function1<String, Unit> {
  /**
   * This is the same as FestivalScreenLambda17: every link is opened with the fixed "web" label.
   */
  public override fun invoke(link: String): Unit = fragment.openExternalLink("web", link)
}

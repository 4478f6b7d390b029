package se.dorvivia.bandbond.ui.main.festivals

internal class FestivalScreenLambda17(
  private val fragment: FestivalProfileFragment
) : Function1<String, Unit> {
  /**
   * The "web" label is fixed, so every link here is opened with it.
   */
  public override fun invoke(link: String): Unit = fragment.openExternalLink("web", link)
}

package se.dorvivia.bandbond.ui.main.festivals

internal class FestivalScreenLambda28(
  private val fragment: FestivalProfileFragment
) : Function1<String, Unit> {
  /**
   * This uses the same in-app link routing as FestivalScreenLambda16 and FestivalScreenLambda33.
   */
  public override fun invoke(link: String): Unit = fragment.navigateInternalLink(link)
}

package se.dorvivia.bandbond.ui.main.festivals

internal class FestivalScreenLambda33(
  private val fragment: FestivalProfileFragment
) : Function1<String, Unit> {
  /**
   * This uses the same in-app link routing as FestivalScreenLambda16 and FestivalScreenLambda28.
   */
  public override fun invoke(link: String): Unit = fragment.navigateInternalLink(link)
}

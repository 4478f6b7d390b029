package se.dorvivia.bandbond.ui.main.festivals

internal class FanFeedFullscreenAction(
  private val fragment: FestivalProfileFragment
) : Function3<String, Long, Float, Unit> {
  /**
   * This is the same full-screen hand-off as OwnerFeedFullscreenAction, with arguments in the same
   * order.
   */
  public override fun invoke(source: String, position: Long, ratio: Float): Unit =
      fragment.navigateToFullScreen(source, position, ratio)
}

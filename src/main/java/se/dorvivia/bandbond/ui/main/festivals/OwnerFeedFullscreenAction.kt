/*
 * Passes source, position and ratio, in that order, to the fragment's navigateToFullScreen for
 * owner feed media.
 */
package se.dorvivia.bandbond.ui.main.festivals

internal class OwnerFeedFullscreenAction(
  private val fragment: FestivalProfileFragment
) : Function3<String, Long, Float, Unit> {
  public override fun invoke(source: String, position: Long, ratio: Float): Unit =
      fragment.navigateToFullScreen(source, position, ratio)
}

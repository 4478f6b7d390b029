/*
 * Binds a no-argument callback to the festival view model's refreshFeed.
 */
package se.dorvivia.bandbond.ui.main.festivals

internal class FanFeedRefreshAction(
  private val viewModel: FestivalProfileViewModel
) : Function0<Unit> {
  public override fun invoke(): Unit = viewModel.refreshFeed()
}

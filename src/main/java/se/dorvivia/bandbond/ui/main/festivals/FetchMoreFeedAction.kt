/*
 * Binds a no-argument callback to the festival view model's fetchMoreFeed.
 */
package se.dorvivia.bandbond.ui.main.festivals

internal class FetchMoreFeedAction(
  private val viewModel: FestivalProfileViewModel
) : Function0<Unit> {
  public override fun invoke(): Unit = viewModel.fetchMoreFeed()
}

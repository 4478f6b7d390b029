/*
 * Suspending handler that clears the view model's navigateToTopOfFanFeed flag, then jumps the fan
 * feed list to item 0.
 */
package se.dorvivia.bandbond.ui.main.festivals

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

internal class FanFeedScrollToTopAction(
  private val viewModel: FestivalProfileViewModel,
  private val fanFeedScrollState: LazyListState
) {
  public suspend fun invoke(it: CoroutineScope): Unit {
    // The flag is cleared first, so it is already false while scrollToItem suspends.
    viewModel.navigateToTopOfFanFeed = false
    fanFeedScrollState.scrollToItem(0)
  }
}

/*
 * Clears the adapter's posts, then asks the view model to reload the feed after a swipe.
 */
package se.dorvivia.bandbond.ui.main.myfeed

import androidx.paging.PagingData

internal suspend fun MyFeedFragment.refreshFeedFromSwipe() {
    postPageDataAdapter?.submitData(PagingData.empty())
    postPageDataAdapter?.notifyDataSetChanged()
    viewModel.refreshMyFeed()
}

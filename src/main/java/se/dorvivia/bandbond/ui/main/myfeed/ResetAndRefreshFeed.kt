/*
 * Empties the list, turns the refresh spinner on and requests a fresh feed, whereas the swipe path
 * leaves the spinner alone.
 */
package se.dorvivia.bandbond.ui.main.myfeed

import androidx.paging.PagingData

internal suspend fun MyFeedFragment.resetAndRefreshFeed() {
    postPageDataAdapter?.submitData(PagingData.empty())
    postPageDataAdapter?.notifyDataSetChanged()
    binding.swipeRefresh.isRefreshing = true
    viewModel.refreshMyFeed()
}

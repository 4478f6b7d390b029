/*
 * Swaps the adapter over to the view model's fullFeed, submitting an empty page first, then
 * reports the post deletion as handled.
 */
package se.dorvivia.bandbond.ui.main.myfeed

import androidx.paging.PagingData

internal suspend fun MyFeedFragment.submitEmptyThenFullFeed() {
    postPageDataAdapter?.submitData(PagingData.empty())
    postPageDataAdapter?.submitData(PagingData.from(viewModel.fullFeed))
    postPageDataAdapter?.notifyDataSetChanged()
    viewModel.handleDeletePostSuccess()
}

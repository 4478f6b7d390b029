/*
 * Shows a loaded list of posts: it always stops the refresh spinner, and only for a non-empty list
 * does it hide the error group and the loading spinner and replace the adapter's data.
 */
package se.dorvivia.bandbond.ui.main.myfeed

import android.view.View
import androidx.paging.PagingData
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity

internal suspend fun MyFeedFragment.showPosts(
    posts: List<PostRemoteEntity>
) {
    binding.swipeRefresh.isRefreshing = false
    // An empty list leaves the error group, the loading spinner and the adapter's contents as they
    // were.
    if (posts.isNotEmpty()) {
        binding.grpNetworkError.visibility = View.GONE
        postPageDataAdapter?.submitData(PagingData.from(posts))
        postPageDataAdapter?.notifyDataSetChanged()
        // Removing before adding keeps repeated calls from attaching scrollListener twice.
        binding.myFeedList.removeOnScrollListener(scrollListener)
        binding.myFeedList.addOnScrollListener(scrollListener)
        binding.loadingSpinner.visibility = View.GONE
    }
}

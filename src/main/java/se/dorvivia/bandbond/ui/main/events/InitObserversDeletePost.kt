/*
 * Reloads the post adapter from the view model's current post list, then reports the deletion as
 * handled to the view model.
 */
package se.dorvivia.bandbond.ui.main.events

import androidx.paging.PagingData

class InitObserversDeletePost(private val fragment: DetailedEventFragment) {
    suspend fun run() {
        fragment.postPagingDataAdapter?.submitData(PagingData.empty())
        // A null post list resubmits no posts.
        fragment.postPagingDataAdapter?.submitData(PagingData.from(fragment.viewModel.eventPostList.value ?: emptyList()))
        fragment.viewModel.handleDeletePostSuccess()
    }
}

/*
 * Pushes a given post list into the fragment's paging adapter and sets the empty-placeholder text
 * visibility to match.
 */
package se.dorvivia.bandbond.ui.main.events

import android.view.View
import androidx.paging.PagingData
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity

class InitObserversSubmitPosts(
    private val list: List<PostRemoteEntity>,
    private val fragment: DetailedEventFragment
) {
    suspend fun run() {
        // An empty list clears the adapter and falls through to the placeholder check below; a
        // non-empty list is submitted and returns early with the placeholder hidden.
        if (list.isEmpty()) {
            fragment.postPagingDataAdapter?.submitData(PagingData.empty())
        } else {
            fragment.postPagingDataAdapter?.submitData(PagingData.empty())
            fragment.postPagingDataAdapter?.submitData(PagingData.from(list))
            fragment.binding.txtEmpty.visibility = View.GONE
            return
        }
        // Show the empty placeholder only when an adapter exists and holds no items
        fragment.binding.txtEmpty.visibility =
            if (fragment.postPagingDataAdapter?.itemCount == 0) View.VISIBLE else View.GONE
    }

}

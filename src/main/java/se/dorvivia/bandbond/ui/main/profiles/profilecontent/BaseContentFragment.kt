/*
 * Opens the detailed-post screen for a post. navigateDetailedPost is navigatePostComment with the
 * state fixed to DETAILS. navigatePostComment packs the post id, the state and its flags into a
 * bundle for the navigation controller.
 */
package se.dorvivia.bandbond.ui.main.profiles.profilecontent

import androidx.navigation.fragment.findNavController

import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity
import se.dorvivia.bandbond.ui.main.detailedpost.DetailedPostFragmentArgs
import se.dorvivia.bandbond.ui.main.detailedpost.DetailedPostViewModel
import se.dorvivia.bandbond.ui.utils.BaseFragment

open class BaseContentFragment : BaseFragment() {

    fun navigateDetailedPost(post: PostRemoteEntity, exclusive: Boolean? = null, from: String) {
        navigatePostComment(post, DetailedPostViewModel.PostState.DETAILS, exclusive, from)
    }

    fun navigatePostComment(post: PostRemoteEntity, state: DetailedPostViewModel.PostState, exclusive: Boolean? = null, from: String) {
        // Only the exact tags "community" and "myfeed" set a flag. Any other from value leaves
        // both false, and a null exclusive becomes false.
        val isCommunity = from == "community"
        val isMyFeed = from == "myfeed"
        val args = DetailedPostFragmentArgs(
            post.id,
            state,
            exclusive ?: false,
            isCommunity,
            isMyFeed
        )
        try {
            // Any exception from the navigation call is caught and dropped, so the caller cannot
            // tell whether navigation happened.
            findNavController().navigate(R.id.detailedPostFragment, args.toBundle(), navOptions)
        } catch (ignore: Exception) {}
    }
}

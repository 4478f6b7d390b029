/*
 * Toggles a like on click: the interaction captured at construction decides between postLike and
 * postUnlike, and the heart icon is then redrawn from the ViewModel's post state.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

import android.view.View
import se.dorvivia.bandbond.data.domain.models.InteractionModel
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity

internal class PostLikedClickListener(
    private val interaction: InteractionModel,
    private val fragment: DetailedPostBaseFragment,
    private val post: PostRemoteEntity
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (!interaction.isLiked) {
            fragment.viewModel.postLike(post)
        } else {
            fragment.viewModel.postUnlike(post)
        }
        // Reads the state back straight after the call; liked is null when the post or its
        // interaction is missing.
        val liked = fragment.viewModel.post.value?.interaction?.isLiked
        fragment.setHeartLiked(liked)
    }
}

/*
 * Fills one standard post row from a PostRemoteEntity: the base class binds first, then the
 * header, date, media, text, like and comment bar, tags and link preview are set in turn. The like
 * button changes the post's interaction object in place, so a later bind of the same object reads
 * the toggled state. The like and comment counters share one divider whose visibility depends on
 * both, so updateDivider runs after either counter changes. Tags feed both a band tag strip and an
 * event header; with no tags the strip is hidden and the header is given no event.
 */
package se.dorvivia.bandbond.ui.viewholders

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.domain.models.InteractionModel
import se.dorvivia.bandbond.data.domain.models.TagModel
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity
import se.dorvivia.bandbond.databinding.PostItemStandardBinding
import se.dorvivia.bandbond.ui.interfaces.PostMediaViewPagerAdapterListener
import se.dorvivia.bandbond.ui.utils.GlideApp
import se.dorvivia.bandbond.utils.PostUIHelper
import timber.log.Timber

/**
 * Callbacks given here stay for the holder's lifetime and go to the base class, while the per-post
 * callbacks are passed again on every bind call.
 */
class PostStandardViewHolder(
    private val binding: PostItemStandardBinding,
    onMoreOptionClicked: (post: PostRemoteEntity, adapterPosition: Int) -> Unit,
    sendEventToFirebase: (event: String, details: List<Pair<String, Any>>) -> Unit,
    navigateInternalLink: ((link: String) -> Unit)?
) : BasePostViewHolder(
    binding.root,
    onMoreOptionClicked,
    sendEventToFirebase,
    navigateInternalLink
) {
    fun bind(
        position: Int,
        post: PostRemoteEntity,
        onLikeClicked: (post: PostRemoteEntity, isLiked: Boolean) -> Unit,
        onGoToLikeClicked: (post: PostRemoteEntity) -> Unit,
        onCommentClicked: (post: PostRemoteEntity) -> Unit,
        onGoToCommentClicked: (post: PostRemoteEntity) -> Unit,
        onShareClicked: (post: PostRemoteEntity) -> Unit,
        onItemClicked: (post: PostRemoteEntity) -> Unit,
        autoPlay: Boolean,
        postMediaViewPagerAdapterListener: PostMediaViewPagerAdapterListener,
        postLayout: Int,
        onTagClicked: (bandId: Long) -> Unit,
        onEventClicked: (eventId: Long, bandName: String) -> Unit
    ) {
        super.bind(
            post,
            onItemClicked,
            position,
            postLayout,
            onShareClicked

        )
        resetHeader()

        setHeaderColor(post)
        setHeaderImage(post)
        setHeaderTitles(post.author)
        setHeaderIsVerified(post.author)

        setDate(post.posted)
        setMedia(post, autoPlay, postMediaViewPagerAdapterListener)
        setTextContent(binding.txtContent, post.text)
        setSocial(
            post,
            onLikeClicked,
            onGoToLikeClicked,
            onCommentClicked,
            onGoToCommentClicked
        )
        setTags(post.tags, onTagClicked, onEventClicked)
        // linkContainer and the other view fields below are set during construction, so they are
        // ready here even though they are declared after this method.
        setLinkData(linkContainer, post)
    }

    private val postLikeAmount = binding.socialBar.txtPostLikesAmount
    private val postCommentAmount = binding.socialBar.txtPostCommentAmount

    private val buttonPostLike = binding.socialBar.btnPostLike
    private val buttonPostComment = binding.socialBar.btnPostComment
    private val buttonPostShare = binding.socialBar.btnPostShare

    private val tagContainer = binding.tags
    private val linkContainer = binding.postLink

    private fun setShareButton(post: PostRemoteEntity, onShareClicked: (post: PostRemoteEntity) -> Unit) {
        // Intentionally left empty
    }

    private fun setSocial(
        post: PostRemoteEntity,
        onLikeClicked: (post: PostRemoteEntity, isLiked: Boolean) -> Unit,
        onGoToLikeClicked: (post: PostRemoteEntity) -> Unit,
        onCommentClicked: (post: PostRemoteEntity) -> Unit,
        onGoToCommentClicked: (post: PostRemoteEntity) -> Unit
    ) {
        setPostLiked(post, onLikeClicked, onGoToLikeClicked)
        setPostComment(post, onCommentClicked, onGoToCommentClicked)
        // Runs after both counters are set, so the divider sees their final visibility.
        updateDivider()
    }

    /**
     * Shows the divider only when both counts are on screen; for example, 3 likes and 0 comments
     * hide the comment count and so the divider.
     */
    private fun updateDivider() {
        binding.socialBar.amountDivider.visibility =
            if (postLikeAmount.isVisible && postCommentAmount.isVisible) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    private fun setPostLiked(
        post: PostRemoteEntity,
        onLikeClicked: (post: PostRemoteEntity, isLiked: Boolean) -> Unit,
        onGoToLikeClicked: (post: PostRemoteEntity) -> Unit

    ) {
        // Tapping the like count opens the likers view, while the heart button below toggles the
        // like.
        postLikeAmount.setOnClickListener { onGoToLikeClicked(post) }
        buttonPostLike.setOnClickListener {
            // Handle the like button toggle
            if (post.interaction == null) {
                // Gives the toggle a state to read when the post has no interaction yet.
                post.interaction = InteractionModel(0, 0, false)
            }
            // Stores the media page that was visible when liked, or 0 when there is no pager.
            post.swipePos = viewPager?.currentItem ?: 0

            // Decides from the state before the flip below: with isLiked false the heart fills,
            // onLikeClicked gets true and the event is sent, and then isLiked becomes true. The
            // like count text is not changed by this click.
            if (post.interaction?.isLiked == false) {
                setHeartLiked(true)
                onLikeClicked(post, true)
                // Sent only when liking, not when unliking.
                sendLikeEvent(post.id)
            } else if (post.interaction?.isLiked == true) {
                setHeartLiked(false)
                onLikeClicked(post, false)
            }

            post.interaction?.run {
                isLiked = isLiked.not()
            } ?: run {
                post.interaction?.isLiked = false
            }
        }
        Timber.d("post.interaction: ${post.interaction}")
        // Runs at bind time: the heart follows the stored state, and a zero like count hides the
        // counter.
        post.interaction?.run {
            setHeartLiked(isLiked)

            if (numLikes == 0) {
                hideLiked()
            } else {
                postLikeAmount.isVisible = true
                setLikedAmountText(numLikes)
            }

        } ?: kotlin.run {
            setHeartLiked(false)
            hideLiked()
        }
    }

    /**
     * Passes the count as both the plural quantity and the format argument, so 1 and 5 get their
     * own plural forms; 0 or less hides the counter.
     */
    private fun setLikedAmountText(numLikes: Int) {

        if (numLikes > 0) {
            val likedAmountText = itemView.context.resources.getQuantityString(
                R.plurals.plural_likes,
                numLikes,
                numLikes
            )

            postLikeAmount.text = likedAmountText
            postLikeAmount.isVisible = true
        } else {
            hideLiked()
        }
        // Keeps the divider in step whenever the like text changes.
        updateDivider()
    }

    private fun setPostComment(
        post: PostRemoteEntity,
        onCommentClicked: (post: PostRemoteEntity) -> Unit,
        onGoToCommentClicked: (post: PostRemoteEntity) -> Unit
    ) {
        buttonPostComment.setOnClickListener { onCommentClicked(post) }

        // The comment icon is tinted on every bind, whatever the interaction state.
        buttonPostComment.setColorFilter(ContextCompat.getColor(itemView.context, R.color.colorColdGray))
        post.interaction?.run {
            // Show or hide comment amount
            if (this.numComments == 0) {
                hideComment()
            } else {
                postCommentAmount.isVisible = true
                // The count click listener is attached only when there are comments; with zero
                // comments the count view is hidden instead.
                postCommentAmount.setOnClickListener { onGoToCommentClicked(post) }
                setCommentAmountText(this.numComments)
            }
        } ?: kotlin.run {
            // Hide comment count
            Timber.d("hide comment due to null interaction")
            hideComment()
        }
    }

    private fun setCommentAmountText(numComments: Int) {
        if (numComments > 0) {
            val commentAmountText = itemView.context.resources.getQuantityString(
                R.plurals.plural_comments,
                numComments,
                numComments
            )

            postCommentAmount.text = commentAmountText
            postCommentAmount.isVisible = true
        } else {
            // A zero or negative count hides the counter rather than showing "0".
            hideComment()
        }
        updateDivider()
    }

    private fun hideLiked() {
        postLikeAmount.isVisible = false
    }

    private fun hideComment() {
        postCommentAmount.isVisible = false
    }

    /**
     * Only the icon changes; the liked state itself is kept on post.interaction.
     */
    private fun setHeartLiked(isLiked: Boolean) {
        if (isLiked) {
            buttonPostLike.setImageResource(R.drawable.heart_filled)
        } else {
            buttonPostLike.setImageResource(R.drawable.heart)
        }
    }

    private fun setTags(
        tags: TagModel?,
        onTagClicked: ((bandId: Long) -> Unit)?,
        onNavigateToEvent: ((eventId: Long, bandName: String) -> Unit)?
    ) {
        // Band tags go to the tag strip, and only the first event, if any, goes to the event
        // header.
        tags?.let {
            itemView.context?.let { context ->
                PostUIHelper.setBandTags(context, tagContainer.root, it.bands, onTagClicked, null)

                PostUIHelper.setEventTagHeader(
                    GlideApp.with(context),
                    binding.postEventHeader.root,
                    onNavigateToEvent,
                    it.events?.firstOrNull()
                )
            }
        } ?: kotlin.run {
            // Hides the strip and passes a null event, so the event header is given no event from
            // an earlier post.
            Timber.d("Set tags not vis")
            tagContainer.root.isVisible = false
            PostUIHelper.setEventTagHeader(
                GlideApp.with(itemView.context),
                binding.postEventHeader.root,
                onNavigateToEvent,
                null
            )
        }
    }
}

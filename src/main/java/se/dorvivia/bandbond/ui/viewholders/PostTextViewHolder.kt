/*
 * Binds a text post to a feed row: header, date, media, text, band and event tags, and the
 * like/comment social bar. The public bind call runs the base binding first and then calls each
 * setter in a fixed order. The like count, comment count and amount divider depend on one another,
 * so the social bar is filled in one step. A like tap updates the heart icon and flips the post's
 * interaction flag in place. The parent handles the rest through the callbacks it passes in.
 */
package se.dorvivia.bandbond.ui.viewholders

import android.util.TypedValue
import android.view.View

import androidx.core.view.isVisible

import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.domain.models.InteractionModel
import se.dorvivia.bandbond.data.domain.models.TagModel
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity
import se.dorvivia.bandbond.databinding.PostItemTextBinding
import se.dorvivia.bandbond.ui.interfaces.PostMediaViewPagerAdapterListener
import se.dorvivia.bandbond.ui.utils.GlideApp
import se.dorvivia.bandbond.utils.PostUIHelper

import timber.log.Timber

/**
 * Only sendFirebaseEvent is kept as a property here; the other constructor callbacks are just
 * handed on to BasePostViewHolder.
 */
class PostTextViewHolder internal constructor(private val binding: PostItemTextBinding,
                                              onMoreOptionClicked: ((post: PostRemoteEntity, position: Int) -> Unit)?,
                                              private val sendFirebaseEvent: (eventName: String, props: List<Pair<String, Any>>) -> Unit,
                                              navigateInternalLink: ((link: String) -> Unit)?) : BasePostViewHolder(binding.root, onMoreOptionClicked, sendFirebaseEvent, navigateInternalLink) {

    // socialbar
    private val postLikeAmount = binding.socialBar.txtPostLikesAmount
    private val postCommentAmount = binding.socialBar.txtPostCommentAmount
    private val buttonPostLike = binding.socialBar.btnPostLike
    private val buttonPostComment = binding.socialBar.btnPostComment
    private val buttonPostShare = binding.socialBar.btnPostShare
    private val socialBar = binding.socialBar
    private val tagContainer = binding.tags

    /**
     * Called for every (re)binding of a recycled row. Every view whose state can differ between
     * posts must be set again here, or it keeps the previous post's state.
     */
    fun bind(position: Int,
             post: PostRemoteEntity,
             onLikeClicked: (post: PostRemoteEntity, preLiked: Boolean) -> Unit,
             onGoToLikeClicked: (post: PostRemoteEntity) -> Unit,
             onCommentClicked: (post: PostRemoteEntity) -> Unit,
             onGoToCommentClicked: (post: PostRemoteEntity) -> Unit,
             onShareClicked: (post: PostRemoteEntity) -> Unit,
             onItemClicked: (post: PostRemoteEntity) -> Unit,
             autoPlay: Boolean,
             postMediaViewPagerAdapterListener: PostMediaViewPagerAdapterListener,
             postLayout: Int,
             onTagClicked: (bandId: Long) -> Unit,
             onEventClicked: (eventId: Long, eventUrl: String) -> Unit
    ) {
        // The base binding runs before the setters below, which then fill in the post-specific
        // views.
        super.bind(post, onItemClicked, position, postLayout, onShareClicked)

        with(binding) {

            resetHeader()
            setHeaderColor(post)
            setHeaderImage(post)
            setHeaderTitles(post.author)
            setHeaderIsVerified(post.author)
            setDate(post.posted)
            setMedia(post, autoPlay, postMediaViewPagerAdapterListener)
            setTextContent(txtContent, post.text, post.title)
            setTags(post.tags, onTagClicked, onEventClicked)
            // Posts whose type is "imported" get no like or comment listeners and no social bar.
            // Every other type gets both.
            if (post.type != "imported") {
                setSocial(post, onLikeClicked, onGoToLikeClicked, onCommentClicked, onGoToCommentClicked)
                socialBar.root.visibility = View.VISIBLE
            } else {
                // Hide socialbar for imported posts.
                socialBar.root.visibility = View.GONE
            }
        }
        // Short texts get a different size: a 140-character text uses less_140_post_text_size and
        // a 141-character text uses regular_post_text_size. A null text leaves whatever size the
        // recycled view last had.
        post.text?.let {
            if (it.length <= 140) {
                binding.txtContent.postText.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.context.resources.getDimension(R.dimen.less_140_post_text_size))
            } else {
                binding.txtContent.postText.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.context.resources.getDimension(R.dimen.regular_post_text_size))
            }
        }
    }

    private fun setSocial(post: PostRemoteEntity,
                          onLikeClicked: (post: PostRemoteEntity, preLiked: Boolean) -> Unit,
                          onGoToLikeClicked: (post: PostRemoteEntity) -> Unit,
                          onCommentClicked: (post: PostRemoteEntity) -> Unit,
                          onGoToCommentClicked: (post: PostRemoteEntity) -> Unit) {
        setPostLiked(post, onLikeClicked, onGoToLikeClicked)
        setPostComment(post, onCommentClicked, onGoToCommentClicked)
        // This must run after both setters, because it reads the visibility they just set. The
        // divider shows only when both counts show, so 3 likes and 0 comments hide it.
        socialBar.amountDivider.visibility = if (postLikeAmount.isVisible && postCommentAmount.isVisible) View.VISIBLE else View.GONE
    }

    private fun setPostLiked(post: PostRemoteEntity,
                             onLikeClicked: (post: PostRemoteEntity, preLiked: Boolean) -> Unit,
                             onGoToLikeClicked: (post: PostRemoteEntity) -> Unit) {
        postLikeAmount.setOnClickListener {
            onGoToLikeClicked(post)
        }
        // Tapping like reads the current flag, updates the icon and callback, then inverts the
        // flag. For example, false → filled heart, onLikeClicked(post, true), like event sent,
        // flag becomes true. The like count text is not changed by the tap.
        buttonPostLike.setOnClickListener {
            // A post with no interaction data gets a zero-count, not-liked model, so the first tap
            // counts as a like.
            post.interaction ?: run {
                post.interaction = InteractionModel(0, 0, false)
            }
            post.interaction?.let {
                if (!it.isLiked) {
                    setHeartLiked(true)
                    onLikeClicked(post, true)
                    sendLikeEvent(post.id)
                } else if (it.isLiked) {
                    setHeartLiked(false)
                    onLikeClicked(post, false)
                }
            } ?: kotlin.run { post.interaction?.isLiked = false }
            // The flag is inverted only after the branch above has read its old value.
            post.interaction?.run {
                isLiked = !isLiked
            }
        }
        Timber.d("post.interaction: ${post.interaction}")
        // With no interaction data the heart is empty and the count hidden. With numLikes 0 the
        // count is hidden too.
        post.interaction?.let {
            setHeartLiked(it.isLiked)
            if (it.numLikes == 0) {
                hideLiked()
            } else {
                // setLikedAmountText hides the count again for negative values, so this VISIBLE is
                // only kept for positive counts.
                postLikeAmount.visibility = View.VISIBLE
                setLikedAmountText(it.numLikes)
            }
        } ?: kotlin.run { setHeartLiked(false); hideLiked() }
    }

    /**
     * The count is picked from the plural_likes resource, so 1 and 5 can get different wording.
     */
    private fun setLikedAmountText(numLikes: Int) {
        if (numLikes > 0) {
            val likedText = itemView.context.resources.getQuantityString(R.plurals.plural_likes, numLikes, numLikes)
            postLikeAmount.text = likedText
            postLikeAmount.visibility = View.VISIBLE
        } else {
            hideLiked()
        }
    }

    private fun setPostComment(post: PostRemoteEntity,
                               onCommentClicked: (post: PostRemoteEntity) -> Unit,
                               onGoToCommentClicked: (post: PostRemoteEntity) -> Unit) {
        // The comment button always opens the comment callback. The count gets a listener only
        // when interaction data exists.
        post.interaction?.let {
            setCommentAmountText(it.numComments)

            postCommentAmount.setOnClickListener {
                onGoToCommentClicked(post)
            }
            buttonPostComment.setOnClickListener {
                onCommentClicked(post)
            }
        } ?: kotlin.run {
            hideComment()
            buttonPostComment.setOnClickListener {
                onCommentClicked(post)
            }
        }
    }

    /**
     * Positive counts are shown with plural_comments. Zero or negative hides the count.
     */
    private fun setCommentAmountText(numComments: Int) {
        Timber.d("setCommentAmountText : $numComments")
        if (numComments > 0) {
            val commentedText = itemView.context.resources.getQuantityString(R.plurals.plural_comments, numComments, numComments)
            postCommentAmount.text = commentedText
            postCommentAmount.visibility = View.VISIBLE
        } else {
            hideComment()
        }
    }

    private fun hideLiked() {
        postLikeAmount.visibility = View.GONE
    }

    private fun hideComment() {
        postCommentAmount.visibility = View.GONE
    }

    private fun setHeartLiked(isLiked: Boolean) {
        if (isLiked) {
            buttonPostLike.setImageResource(R.drawable.heart_filled)
        } else {
            buttonPostLike.setImageResource(R.drawable.heart)
        }
    }

    /**
     * A null tag model hides both the band tag container and the event header. Otherwise the band
     * tags and only the first event, or null if there is none, are handed to PostUIHelper.
     */
    private fun setTags(tags: TagModel?, onTagClicked: (bandId: Long) -> Unit, onEventClicked: (eventId: Long, eventUrl: String) -> Unit) {
        tags?.let {
            PostUIHelper.setBandTags(itemView.context, tagContainer.root, tags.bands, onTagClicked, null)
            itemView.context?.let { context ->
                GlideApp.with(context).let {
                    PostUIHelper.setEventTagHeader(it, binding.postEventHeader.root, onEventClicked, tags.events?.firstOrNull())
                }
            }
        } ?: run {
            tagContainer.root.visibility = View.GONE
            binding.postEventHeader.root.visibility = View.GONE
        }
    }
}

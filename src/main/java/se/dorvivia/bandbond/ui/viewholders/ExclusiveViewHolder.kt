/*
 * Binds one post into a feed row with a video thumbnail: a heading made of band names or the
 * category title, the video duration, the title and text, the thumbnail, and a social bar with
 * like, comment and share controls. bind stores the post in the post field before any setup, and
 * every click listener reads that field when it fires, so taps act on the post bound at that
 * moment. Each optional piece of data either fills its view or sets it to GONE, so a recycled row
 * keeps nothing from the previous post.
 */
package se.dorvivia.bandbond.ui.viewholders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.domain.models.InteractionModel
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity
import se.dorvivia.bandbond.databinding.ExclusiveItemVideoBinding
import se.dorvivia.bandbond.ui.utils.GlideRequests
import se.dorvivia.bandbond.ui.utils.millisToTimeString
import se.dorvivia.bandbond.utils.getOriginalImagePath

class ExclusiveViewHolder(
    val binding: ExclusiveItemVideoBinding,
    val sendEventToFirebase: (String, List<Pair<String, Any>>) -> Unit
) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Social bar views are looked up once per holder; socialBar is nullable in the binding, so
     * these !! calls throw while the holder is built if the layout lacks it.
     */
    private val articleLikeAmount = binding.socialBar!!.txtPostLikesAmount
    private val articleCommentAmount = binding.socialBar!!.txtPostCommentAmount
    private val buttonArticleLike = binding.socialBar!!.btnPostLike
    private val articleDivider = binding.socialBar!!.amountDivider
    private val buttonArticleComment = binding.socialBar!!.btnPostComment

    /**
     * Only bind assigns this; reading it before the first bind, directly or from a listener,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var post: PostRemoteEntity

    fun bind(
        exclusivePost: PostRemoteEntity,
        onItemClicked: (PostRemoteEntity) -> Unit,
        onLikeClicked: (PostRemoteEntity, Boolean) -> Unit,
        onGoToLikeClicked: (PostRemoteEntity) -> Unit,
        onCommentClicked: (PostRemoteEntity) -> Unit,
        onGoToCommentClicked: (PostRemoteEntity) -> Unit,
        onShareClicked: (PostRemoteEntity) -> Unit,
        glide: GlideRequests
    ) {
        // Must come first, because every set* helper below reads post rather than taking it as a
        // parameter.
        post = exclusivePost
        setClickable(onItemClicked)
        setTitle()
        setDuration()
        setContentText()
        setSocial(onLikeClicked, onGoToLikeClicked, onCommentClicked, onGoToCommentClicked)
        setThumbnail(glide)
        setShareButton(post, onShareClicked)
    }

    private fun setShareButton(
        post: PostRemoteEntity,
        onShareClicked: (PostRemoteEntity) -> Unit,
    ) {
        val shareButton = binding.socialBar!!.btnPostShare
        // Sharing is only offered for posts by the profile with id 1
        if (post.author?.id == 1L) {
            shareButton.visibility = View.VISIBLE
            shareButton.setOnClickListener { onShareClicked(post) }
        } else shareButton.visibility = View.GONE
    }

    private fun setTitle() {
        if (!post.tags?.bands.isNullOrEmpty()) {
            val bands = post.tags?.bands!!.map { it.name }
            var nameString = bands.joinToString(", ")
            // Replace the last comma with " &"
            val regex = Regex("(,)(?!.*\\1)")
            // With bands A, B and C the joined string "A, B, C" becomes "A, B & C"; a single band
            // has no comma and stays as it is.
            nameString = nameString.replace(regex, " &")
            binding.txtBandName.text = nameString
        } else {
            // Used when there are no bands, and also when tags or bands are null.
            val title = post.category?.title ?: "Interview"
            binding.txtBandName.text = title
        }
    }

    private fun setDuration() {
        val videoMedia = post.media?.find { it.type == "video" }
        val duration = videoMedia?.metadata?.duration
        if (duration != null) {
            // The duration is multiplied by 1000 before it goes to millisToTimeString, so a
            // duration of 90 is passed as 90000.
            binding.txtDuration.text = millisToTimeString((1000 * duration).toLong())
            binding.txtDuration.visibility = View.VISIBLE
        } else binding.txtDuration.visibility = View.GONE
    }

    private fun setContentText() {
        if (post.title != null) {
            binding.txtPostTitle.text = post.title
            binding.txtPostTitle.visibility = View.VISIBLE
        } else binding.txtPostTitle.visibility = View.GONE

        if (post.text != null) {
            binding.txtContent.visibility = View.VISIBLE
            binding.txtContent.text = post.text
        } else binding.txtContent.visibility = View.GONE
    }

    private fun setSocial(
        onLikeClicked: (PostRemoteEntity, Boolean) -> Unit,
        onGoToLikeClicked: (PostRemoteEntity) -> Unit,
        onCommentClicked: (PostRemoteEntity) -> Unit,
        onGoToCommentClicked: (PostRemoteEntity) -> Unit
    ) {
        binding.socialBar!!.root.setBackgroundResource(R.color.colorBlack)
        setPostLiked(onLikeClicked, onGoToLikeClicked)
        setPostComment(onCommentClicked, onGoToCommentClicked)

        // Depends on setPostLiked and setPostComment having run just before, because it reads the
        // count visibility they set; the divider shows only when both counts are visible.
        articleDivider.visibility =
            if (articleCommentAmount.visibility == View.VISIBLE && articleLikeAmount.visibility == View.VISIBLE) {
                View.VISIBLE
            } else View.GONE
    }

    /*****
     * ARTICLE LIKE LOGIC
     */
    private fun setPostLiked(
        onLikeClicked: (PostRemoteEntity, Boolean) -> Unit,
        onGoToLikeClicked: (PostRemoteEntity) -> Unit
    ) {
        articleLikeAmount.setOnClickListener { onGoToLikeClicked(post) }
        // A missing interaction is created with isLiked false, so the first tap counts as a like.
        // Only the liking branch sends the like_post event. After the callback, isLiked is flipped
        // on the post object itself, so the next tap takes the other branch. numLikes and the
        // count text are not changed here.
        buttonArticleLike.setOnClickListener {
            // Fall back to an empty interaction when none is present
            if (post.interaction == null) post.interaction =
                InteractionModel(0, 0, false)
            // Toggle like
            if (post.interaction?.isLiked == false) {
                setHeartLiked(true)
                onLikeClicked(post, true)
                sendLikeEvent(post.id)
            } else if (post.interaction?.isLiked == true) {
                setHeartLiked(false)
                onLikeClicked(post, false)
            }
            // Toggle is liked property
            if (post.interaction != null) post.interaction!!.isLiked =
                !post.interaction!!.isLiked
        }
        // A post with no interaction shows an empty heart and no like count.
        if (post.interaction == null) { setHeartLiked(false); hideLiked() }
        else {
            setHeartLiked(post.interaction!!.isLiked)
            if (post.interaction!!.numLikes == 0) hideLiked()
            else {
                articleLikeAmount.visibility = View.VISIBLE
                setLikedAmountText(post.interaction!!.numLikes)
            }
        }
    }

    private fun setHeartLiked(isLiked: Boolean) {
        if (isLiked) buttonArticleLike.setImageResource(R.drawable.heart_filled)
        else buttonArticleLike.setImageResource(R.drawable.heart)
    }

    private fun setLikedAmountText(numLikes: Int) {
        // Counts of zero or below hide the view; setPostLiked already hides a count of zero before
        // calling this.
        if (numLikes > 0) {
            articleLikeAmount.text = itemView.context.resources.getQuantityString(
                R.plurals.plural_likes,
                numLikes,
                numLikes
            )
            articleLikeAmount.visibility = View.VISIBLE
        } else articleLikeAmount.visibility = View.GONE
    }

    /*****
     * ARTICLE COMMENT LOGIC
     */
    private fun setPostComment(
        onCommentClicked: (PostRemoteEntity) -> Unit,
        onGoToCommentClicked: (PostRemoteEntity) -> Unit
    ) {
        buttonArticleComment.setOnClickListener { onCommentClicked(post) }
        articleCommentAmount.setOnClickListener { onGoToCommentClicked(post) }
        // The comment count is hidden when there is no interaction or no comments, but the button
        // and count listeners set above stay attached.
        if (post.interaction == null) hideComment()
        else {
            if (post.interaction!!.numComments == 0) hideComment()
            else {
                articleCommentAmount.visibility = View.VISIBLE
                setCommentAmountText(post.interaction!!.numComments)
            }
        }
    }

    private fun setCommentAmountText(numComments: Int) {
        articleCommentAmount.text = itemView.context.resources.getQuantityString(
            R.plurals.plural_comments,
            numComments,
            numComments
        )
    }


    private fun hideComment() {
        articleCommentAmount.visibility = View.GONE
    }

    private fun hideLiked() {
        articleLikeAmount.visibility = View.GONE
    }

    private fun setClickable(onItemClicked: (PostRemoteEntity) -> Unit) {
        // Both the view3 area and the thumbnail open the same post through onItemClicked.
        binding.view3.setOnClickListener { onItemClicked(post) }
        binding.imgThumbnail.setOnClickListener { onItemClicked(post) }
    }

    private fun setThumbnail(glide: GlideRequests) {
        // The thumbnail comes from the first media item whatever its type. The image is cleared
        // when the list is empty or the thumbnail is null.
        val thumbnail = post.media?.firstOrNull()?.thumbnail
        // The image path goes through getOriginalImagePath before Glide loads it; otherwise the
        // clear removes any image left from a previous post.
        if (thumbnail != null) glide.load(getOriginalImagePath(thumbnail))
            .into(binding.imgThumbnail)
        else glide.clear(binding.imgThumbnail)
    }

    private fun sendLikeEvent(postId: Long) {
        // The event carries one parameter, the post id under "post_id".
        val params = ArrayList<Pair<String, Any>>()
        params.add(Pair("post_id", postId))
        sendEventToFirebase("like_post", params)
    }
}

/*
 * Binds a post entity into a card made of a header, a social bar, text content, tags and a share
 * button. The constructor looks up every child view once, and bind then fills each section in
 * turn, setting its text, colours, visibility and click listeners for the current post. Tapping
 * the heart flips the post's interaction state in place. It reports the new state through the
 * supplied callback and logs a "like_post" event through sendEventToFirebase. Links found in the
 * post text open a viewer app, a mail action or navigateInternalLink, depending on their type.
 */
package se.dorvivia.bandbond.ui.viewholders

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.klinker.android.link_builder.Link
import com.klinker.android.link_builder.applyLinks
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.domain.models.InteractionModel
import se.dorvivia.bandbond.data.domain.models.TagModel
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity
import se.dorvivia.bandbond.ui.main.shared.LinkType
import se.dorvivia.bandbond.ui.main.shared.extractUrls
import se.dorvivia.bandbond.ui.main.shared.sendMail
import se.dorvivia.bandbond.ui.utils.GlideApp
import se.dorvivia.bandbond.utils.DateHelper
import se.dorvivia.bandbond.utils.PostUIHelper
import timber.log.Timber

/**
 * Open so that subclasses can override bind. When navigateInternalLink is null, tapping an
 * internal link does nothing.
 */
open class BasePostArticleViewHolder(
    val view: View,
    private val sendEventToFirebase: (event: String, params: List<Pair<String, Any>>) -> Unit,
    private val navigateInternalLink: ((url: String) -> Unit)?
) : RecyclerView.ViewHolder(view) {

    private val articleHeader: View
    private val articleHeaderIcon: ImageView
    private val articleHeaderTitle: TextView
    private val postDate: TextView

    private val articleSocialBar: View
    private val articleLikeAmount: TextView
    private val articleDivider: View
    private val buttonArticleLike: ImageView

    private val articleCommentAmount : TextView
    private val buttonArticleComment: ImageView

    private val articleContentText: TextView
    private val articleContentTitle: TextView

    private val buttonShare: ImageView

    private val more: TextView
    private val clickAreaMore: View

    private val tagContainer: View
    private val eventHeader: View

    /**
     * Views are resolved once per holder, so every later bind reuses the same references instead
     * of searching the layout again.
     */
    init {
        // Header
        articleHeader = view.findViewById(R.id.articleHeader)
        articleHeaderIcon = view.findViewById(R.id.imgPostHeaderIcon)
        articleHeaderTitle = view.findViewById(R.id.txtHeaderTitle)
        postDate = view.findViewById(R.id.txtPostDate)

        // Social bar
        articleSocialBar = view.findViewById(R.id.articleSocial)
        articleLikeAmount = view.findViewById(R.id.txtPostLikesAmount)
        articleDivider = view.findViewById(R.id.amountDivider)
        buttonArticleLike = view.findViewById(R.id.btnPostLike)
        articleCommentAmount = view.findViewById(R.id.txtPostCommentAmount)
        buttonArticleComment = view.findViewById(R.id.btnPostComment)

        // Content
        articleContentText = view.findViewById(R.id.postText)
        articleContentTitle = view.findViewById(R.id.contentHeader)

        buttonShare = view.findViewById(R.id.btnPostShare)

        more = view.findViewById(R.id.postMore)
        clickAreaMore = view.findViewById(R.id.clickAreaPostMore)

        tagContainer = view.findViewById(R.id.tags)
        eventHeader = view.findViewById(R.id.postEventHeader)
    }

    open fun bind(
        post: PostRemoteEntity,
        onLikeClicked: (PostRemoteEntity, Boolean) -> Unit,
        onGoToLikeClicked: (PostRemoteEntity) -> Unit,
        onCommentClicked: (PostRemoteEntity) -> Unit,
        onGoToCommentClicked: (PostRemoteEntity) -> Unit,
        onShareClicked: (PostRemoteEntity) -> Unit,
        onItemClicked: (PostRemoteEntity) -> Unit,
        onTagClicked: (Long) -> Unit,
        onEventClicked: (Long, String) -> Unit
    ) {

        // setSocial must see the like and comment counts it sets itself, so the divider decision
        // stays inside it. The other sections do not read each other's state.
        setHeader(post)
        setSocial(
            post,
            onLikeClicked,
            onGoToLikeClicked,
            onCommentClicked,
            onGoToCommentClicked,
            onShareClicked
        )
        setTextContent(post)
        setTags(post.tags, onTagClicked, onEventClicked)

        setShareButton(post, onShareClicked)
    }

    fun setShareButton(post: PostRemoteEntity, onShareClicked: (PostRemoteEntity) -> Unit) {
        val buttonShare: View = view.findViewById(R.id.btnPostShare)

        // Only posts whose author id equals 1 show the share button. A null author or any other id
        // hides it.
        if(post.author?.id == 1L) {
            buttonShare.visibility = View.VISIBLE
            buttonShare.setOnClickListener {
                onShareClicked(post)
            }
        } else {
            buttonShare.visibility = View.GONE
        }
    }

    private fun setHeader(post: PostRemoteEntity) {
        articleHeader.setBackgroundResource(R.color.colorBandbondRed)
        articleHeaderIcon.setImageResource(R.drawable.social_bandbond)

        val textColor = ContextCompat.getColor(itemView.context, R.color.colorWhite)
        articleHeaderTitle.setTextColor(textColor)
        // A null category or a null category title falls back to a fixed community label.
        articleHeaderTitle.text = post.category?.title ?: "From the metal community"

        val moreOption: View = articleHeader.findViewById(R.id.headerMoreOptions)
        moreOption.visibility = View.GONE

        val posted = post.posted
        // A post with no posted time shows placeholder text instead of a formatted date.
        if (posted == null) {
            postDate.text = "Somewhere in time"
        } else {
            postDate.text = DateHelper.getDateText(posted)
        }
    }

    fun setSocial(
        post: PostRemoteEntity,
        onLikeClicked: (PostRemoteEntity, Boolean) -> Unit,
        onGoToLikeClicked: (PostRemoteEntity) -> Unit,
        onCommentClicked: (PostRemoteEntity) -> Unit,
        onGoToCommentClicked: (PostRemoteEntity) -> Unit,
        onShareClicked: (PostRemoteEntity) -> Unit
    ) {
        articleSocialBar.setBackgroundResource(R.color.colorAlmostBlack)

        // Likes
        setPostLiked(post, onLikeClicked, onGoToLikeClicked)

        // COMMENTS
        setPostComment(post, onCommentClicked, onGoToCommentClicked)

        // The divider is shown only when both counts are visible. For that reason it runs after
        // setPostLiked and setPostComment have set their visibility.
        articleDivider.visibility =
            if (articleCommentAmount.visibility == View.VISIBLE && articleLikeAmount.visibility == View.VISIBLE)
                View.VISIBLE else View.GONE
    }

    private fun setPostLiked(
        post: PostRemoteEntity,
        onLikeClicked: (PostRemoteEntity, Boolean) -> Unit,
        onGoToLikeClicked: (PostRemoteEntity) -> Unit
    ) {

        articleLikeAmount.setOnClickListener {
            onGoToLikeClicked(post)
        }

        // The listener reads post.interaction at click time, not at bind time. A null interaction
        // is first replaced by InteractionModel(0, 0, false) so that the checks below have state
        // to read. For example, with isLiked false, a tap fills the heart, calls
        // onLikeClicked(post, true) and logs the event, and the toggle below then sets isLiked to
        // true. The like count text is not changed here.
        buttonArticleLike.setOnClickListener {
            var interaction = post.interaction

            if (interaction == null) {
                post.interaction = InteractionModel(0, 0, false)
            }

            interaction = post.interaction
            if (interaction != null && !interaction.isLiked) {
                setHeartLiked(true)
                onLikeClicked(post, true)
                sendLikeEvent(post.id)
            } else if (interaction?.isLiked == true) {
                setHeartLiked(false)
                onLikeClicked(post, false)
            }
            // The flag flips only after the callbacks, so onLikeClicked still sees the previous
            // isLiked value on the post.
            post.interaction?.let {
                post.interaction?.isLiked = !it.isLiked
            } ?: run {
                post.interaction?.isLiked = false
            }
        }

        // The initial render uses the bind-time state. A null interaction shows an empty heart and
        // no count.
        val interactionModel = post.interaction
        if (interactionModel == null) {
            Timber.d("Hide like due to null of interaction")
            setHeartLiked(false)
            hideLiked()
        } else {
            setHeartLiked(interactionModel.isLiked) // Make sure the heart reflects the liked state
            // A count of zero hides the label. Any other value goes through setLikedAmountText,
            // which also hides the label for negative counts.
            if (interactionModel.numLikes == 0) {
                hideLiked()
            } else {
                articleLikeAmount.visibility = View.VISIBLE
                setLikedAmountText(interactionModel.numLikes)
            }
        }
    }

    private fun hideLiked() {
        articleLikeAmount.visibility = View.GONE
    }

    private fun setLikedAmountText(numLikes: Int) {
        if (numLikes > 0) {
            // getQuantityString picks the plural form from numLikes and formats the same number
            // into it. For example, 1 gives the singular form and 3 gives the plural form with 3.
            val likeText =
                itemView.context.resources.getQuantityString(R.plurals.plural_likes, numLikes, numLikes)
            articleLikeAmount.text = likeText
            articleLikeAmount.visibility = View.VISIBLE
        } else {
            articleLikeAmount.visibility = View.GONE
        }
    }

    private fun setPostComment(
        post: PostRemoteEntity,
        onCommentClicked: (PostRemoteEntity) -> Unit,
        onGoToCommentClicked: (PostRemoteEntity) -> Unit
    ) {
        val interactionModel = post.interaction
        if (interactionModel == null) {
            // Without interaction data the comment button's listener is cleared, so a recycled
            // holder cannot fire a callback for the post it showed before.
            buttonArticleComment.setOnClickListener(null)
            hideComment()
        } else {
            buttonArticleComment.setOnClickListener {
                onCommentClicked(post)
            }

            // The count text and its tap listener are set only when there is at least one comment.
            if (interactionModel.numComments == 0) {
                hideComment()
            } else {
                setCommentAmountText(interactionModel.numComments)
                articleCommentAmount.setOnClickListener {
                    onGoToCommentClicked(post)
                }
            }

        }
    }

    private fun setCommentAmountText(numComments: Int) {
        if (numComments > 0) {
            val commentText =
                itemView.context.resources.getQuantityString(R.plurals.plural_comments,
                    numComments, numComments)
            articleCommentAmount.text = commentText
            articleCommentAmount.visibility = View.VISIBLE
        } else {
            articleCommentAmount.visibility = View.GONE
        }
    }

    private fun hideComment() {
        articleCommentAmount.visibility = View.GONE
    }


    private fun setHeartLiked(isLiked: Boolean) {
        if (isLiked) {
            buttonArticleLike.setImageResource(R.drawable.heart_filled)
        } else {
            buttonArticleLike.setImageResource(R.drawable.heart)
        }
    }

    fun setTextContent(post: PostRemoteEntity) {
        // Expansion is turned off. The more label stays hidden, its click area is not clickable,
        // and the text may use any number of lines.
        more.visibility = View.GONE

        clickAreaMore.isClickable = false

        more.visibility = View.GONE
        articleContentText.maxLines = Int.MAX_VALUE

        val articleContentPart = view.findViewById<View>(R.id.articleContent)
        articleContentPart.setBackgroundResource(R.color.colorAlmostBlack)

        val title = post.title
        if (title == null) {
            articleContentTitle.visibility = View.GONE
        } else {
            // A blank title still has its text assigned but stays hidden, and a hidden title lets
            // the content area collapse below.
            articleContentTitle.visibility = if (title.isNotBlank()) View.VISIBLE else View.GONE
            articleContentTitle.text = title

            articleContentTitle.setTextColor(ContextCompat.getColor(
                itemView.context, R.color.colorWhite
            ))
            articleContentTitle.setBackgroundResource(R.color.colorAlmostBlack)
        }

        val context = articleContentText.context
        val text = post.text
        // With null or blank text, the content area stays visible only when it still has a visible
        // title to show.
        if (text.isNullOrBlank()) {
            articleContentText.text = null
            if (articleContentTitle.visibility != View.VISIBLE) {
                articleContentPart.visibility = View.GONE
            } else {
                articleContentPart.visibility = View.VISIBLE
            }
        } else {
            if (text.isNotBlank()) {
                articleContentPart.visibility = View.VISIBLE

                // Links are extracted from the same trimmed string that is displayed, so each
                // urlName can be matched against the text on screen.
                val postText = text.trim()

                articleContentText.text = postText
                articleContentText.setTextColor(
                    ContextCompat.getColor(context, R.color.colorWhite))
                articleContentText.setLinkTextColor(
                    ContextCompat.getColor(context, R.color.colorWhite))
                articleContentText.setBackgroundResource(R.color.colorAlmostBlack)


                // Extract links and make them clickable
                val all = extractUrls(postText)

                val links = ArrayList<Link>()
                for(info in all) {
                    // Each link gets its own listener. WEB links open info.urlLink with
                    // ACTION_VIEW, while EMAIL and INTERNAL links use the clicked text passed in
                    // as url. Any other type does nothing.
                    links.add(
                        Link(info.urlName).setOnClickListener { url ->
                            when(info.type) {
                                LinkType.WEB -> {
                                    try {
                                        ContextCompat.startActivity(
                                            context,
                                            Intent(Intent.ACTION_VIEW, Uri.parse(info.urlLink)),
                                            null
                                        )
                                    } catch (e: ActivityNotFoundException) {
                                        // When no installed app can handle the view intent, the
                                        // link shows a short toast instead of letting the
                                        // exception escape.
                                        Toast.makeText(context, "No activity found to open: $url", Toast.LENGTH_SHORT).show()
                                    }
                                }
                                LinkType.EMAIL -> {
                                    context.sendMail(url)
                                }
                                LinkType.INTERNAL -> {
                                    navigateInternalLink?.invoke(url)
                                }
                                else -> {
                                }
                            }

                        }.setUnderlined(true).setTextColor(articleContentText.currentTextColor)
                    )
                }

                // applyLinks runs only when extraction found at least one link. Plain text is left
                // as assigned above.
                if (links.isNotEmpty()) {
                    articleContentText.applyLinks(links)
                }

            } else if (articleContentTitle.visibility != View.VISIBLE) {
                articleContentPart.visibility = View.GONE
                Timber.d("Article content is set to gone")
            }
        }
    }

    fun setTags(
        tags: TagModel?,
        onTagClicked: ((tagId: Long) -> Unit),
        onEventClicked: ((postId: Long, url: String) -> Unit)
    ) {
        Timber.d("Tags : $tags")
        if (tags != null) {
            // Band tags come from tags.bands. Only the first event, or null when the events list
            // is null or empty, is handed to the event header.
            itemView.context?.let {
                PostUIHelper.setBandTags(
                    it,
                    tagContainer,
                    tags.bands,
                    onTagClicked,
                    R.color.colorAlmostBlack)

                PostUIHelper.setEventTagHeader(
                    GlideApp.with(it),
                    eventHeader,
                    onEventClicked,
                    tags.events?.firstOrNull())
            }
        } else {
            // Null tags hide the band tag container and the event header.
            tagContainer.visibility = View.GONE
            eventHeader.visibility = View.GONE
        }
    }

    /**
     * Sends a single post_id parameter with the "like_post" event name. It is called only when a
     * tap changes a post to liked, never when unliking.
     */
    private fun sendLikeEvent(postId: Long) {
        val params: MutableList<Pair<String, Any>> = ArrayList()
        params.add(Pair("post_id", postId))
        sendEventToFirebase("like_post", params)
    }

}

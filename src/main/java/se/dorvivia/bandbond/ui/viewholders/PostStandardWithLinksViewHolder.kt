/*
 * Fills one feed row for a post that may carry a link preview: header, date, text, like and
 * comment counters, band and event tags, and a card with image, domain, title and icon. bind hands
 * the post to BasePostViewHolder.bind first, then runs the setters here in a fixed order. The like
 * and comment code both read post.interaction, and the like button also changes it in place.
 * updateDivider runs after both counters have set their visibility. Every click listener is set
 * again on each bind, so a recycled row acts on the post it now shows.
 */
package se.dorvivia.bandbond.ui.viewholders

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.domain.models.InteractionModel
import se.dorvivia.bandbond.data.domain.models.LinkModel
import se.dorvivia.bandbond.data.domain.models.TagModel
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity
import se.dorvivia.bandbond.databinding.PostItemStandardWLinksBinding
import se.dorvivia.bandbond.ui.utils.GlideApp
import se.dorvivia.bandbond.utils.convertUrlToPostLinkTitle
import se.dorvivia.bandbond.utils.getOriginalImagePath
import se.dorvivia.bandbond.utils.PostUIHelper

import timber.log.Timber

/**
 * Row holder for the standard post layout with a link card. The Firebase callback is kept as a
 * property and also passed on to the base class.
 */
class PostStandardWithLinksViewHolder(private val binding: PostItemStandardWLinksBinding,
                                      onMoreOptionClicked: (PostRemoteEntity, Int) -> Unit,
                                      val sendEventToFirebase : (String, List<Pair<String, Any>>) -> Unit,
                                      navigateInternalLink: ((String) -> Unit)?
                                ) : BasePostViewHolder(binding.root, onMoreOptionClicked, sendEventToFirebase, navigateInternalLink) {

    /**
     * Shortcuts to views inside the social bar and the tag row. They are read once at
     * construction, so every bind reuses the same view objects.
     */
    private val postLikeAmount = binding.socialBar.txtPostLikesAmount
    private val postCommentAmount = binding.socialBar.txtPostCommentAmount
    private val buttonPostLike = binding.socialBar.btnPostLike
    private val buttonPostComment = binding.socialBar.btnPostComment
    private val buttonPostShare = binding.socialBar.btnPostShare
    private val tagContainer = binding.tags

    fun bind(position: Int,
             post: PostRemoteEntity,
             onLikeClicked: (PostRemoteEntity, Boolean) -> Unit,
             onGoToLikeClicked: (PostRemoteEntity) -> Unit,
             onCommentClicked: (PostRemoteEntity) -> Unit,
             onGoToCommentClicked: (PostRemoteEntity) -> Unit,
             onShareClicked: (PostRemoteEntity) -> Unit,
             onItemClicked: (PostRemoteEntity) -> Unit,
             postLayout: Int,
             onTagClicked: (Long) -> Unit,
             navigateInternalLink : ((String) -> Unit)?,
             onEventClicked: (Long, String) -> Unit) {

        Timber.d("post standard with links view holder : " + post.posted)

        // The base binding runs before the header, body and card setters below.
        super.bind(post, onItemClicked, position, postLayout, onShareClicked)

        // Calling resetHeader first keeps header values from the post this row showed before from
        // leaking into this one.
        resetHeader()
        setHeaderColor(post)
        setHeaderImage(post)
        setHeaderTitles(post.author)
        setHeaderIsVerified(post.author)

        setDate(post.posted)

        setTextContent(binding.txtContent, post.text)

        setSocial(post, onLikeClicked, onGoToLikeClicked, onCommentClicked, onGoToCommentClicked)

        setTags(post.tags, onTagClicked, onEventClicked)
        setLinkMedia(post.link)

        // The URL is captured when the listener is made. With a post that has no link, a tap on
        // the image does nothing.
        setClickListener(post.link?.url, navigateInternalLink, sendEventToFirebase)
    }

    private fun setLinkMedia(link: LinkModel?) {
        if (link == null) {
            // With no link the whole card is hidden, and its inner views keep whatever the last
            // bound post left in them.
            binding.cardContainer.visibility = View.GONE
        } else {
            binding.cardContainer.visibility = View.VISIBLE
            binding.incLinkImage.imgLinkMedia.visibility = View.VISIBLE
            // Glide loads the image at the path from getOriginalImagePath. If the load fails it
            // shows the large dark link icon instead.
            GlideApp.with(itemView)
                .load(getOriginalImagePath(link.image))
                .error(R.drawable.link_post_icon_dark_large)
                .into(binding.incLinkImage.imgLinkMedia)

            // Order matters here, because setLinkIcon checks the title container's visibility, and
            // setLinkTitle sets it.
            setSourceText(link)
            setLinkTitle(link.title)
            setLinkIcon(link)
        }
    }


    private fun setClickListener(url: String?, navigateInternalLink: ((String) -> Unit)?,
                                 sendFirebaseEvent: (String, List<Pair<String, String>>) -> Unit) {

        // Only the preview image reacts to taps, not the domain or title.
        binding.incLinkImage.imgLinkMedia.setOnClickListener {
            if (url != null) {
                val list = mutableListOf<Pair<String, String>>(Pair("url", url))
                // The analytics event is sent on every tap with a URL, before the app knows
                // whether anything can open it.
                sendFirebaseEvent("article_link_open", list)

                if (url.startsWith("bandbond://", true)) {
                    navigateInternalLink?.invoke(url)
                } else {
                    // Every other URL goes out as an ACTION_VIEW intent. If no installed app can
                    // handle it, the exception is caught and logged, so the tap does not crash.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    try {
                        ContextCompat.startActivity(itemView.context, intent, null)
                    } catch (e: ActivityNotFoundException) {
                        Timber.w(e, "No activity can open link")
                    }
                }
            }
        }

    }

    private fun setSourceText(link: LinkModel?) {
        if (link == null) {
            binding.incLinkImage.txtLinkDomain.visibility = View.GONE
        } else {
            // The domain label hides itself when the converted text is blank, and the image and
            // title stay in place.
            val title = convertUrlToPostLinkTitle(link.url)
            binding.incLinkImage.txtLinkDomain.text = title
            binding.incLinkImage.txtLinkDomain.visibility = if (title.isBlank()) View.GONE else View.VISIBLE
        }
    }

    private fun setLinkTitle(title: String?) {
        // A null title hides the title container, and that makes setLinkIcon skip the icon and
        // arrow completely.
        if (title == null) {
            binding.incLinkImage.titleContainer.visibility = View.GONE
        } else {
            binding.incLinkImage.articleTitle.text = title
            binding.incLinkImage.titleContainer.visibility = View.VISIBLE
        }
    }

    private fun setLinkIcon(link: LinkModel?) {
        // Icon-logic if bandbond or not
        if (binding.incLinkImage.titleContainer.visibility == View.VISIBLE) {

            if (link == null) {
                binding.incLinkImage.linkImage.visibility = View.GONE
                binding.incLinkImage.linkArrow.visibility = View.GONE
            } else {
                binding.incLinkImage.linkImage.visibility = View.VISIBLE
                binding.incLinkImage.linkArrow.visibility = View.VISIBLE

                var r = 0

                // Internal deep link or link to the app's own site
                var isBandbondUrl = link?.url?.contains("bandbond://", true) ?: false
                if (!isBandbondUrl) {
                    isBandbondUrl = link?.url?.contains("app.musicsocial.example", true) ?: false
                }
                // The icon is the app's social drawable for matching URLs and the globe for any
                // other URL.
                r = if (isBandbondUrl) R.drawable.social_bandbond else R.drawable.globe

                if (r != -1) {
                    GlideApp.with(itemView)
                        .load(r)
                        .into(binding.incLinkImage.linkImage)
                }
            }
        }
    }

    private fun setSocial(post: PostRemoteEntity, onLikeClicked: (PostRemoteEntity, Boolean) -> Unit,
                          onGoToLikeClicked: (PostRemoteEntity) -> Unit,
                          onCommentClicked: (PostRemoteEntity) -> Unit,
                          onGoToCommentClicked: (PostRemoteEntity) -> Unit) {

        setPostLiked(post, onLikeClicked, onGoToLikeClicked)
        setPostComment(post, onCommentClicked, onGoToCommentClicked)
        updateDivider()
    }


    /**
     * When both of comment and likes are enabled,
     * then a divider between them shows. If only one
     * is visisble, no divider.
     */
    private fun updateDivider() {
        // Likes showing and comments hidden gives GONE. Both showing gives VISIBLE.
        binding.socialBar.amountDivider.visibility =
            if((postLikeAmount.visibility == View.VISIBLE) &&
            (postCommentAmount.visibility == View.VISIBLE)) View.VISIBLE else View.GONE
    }

    private fun setPostLiked(post: PostRemoteEntity, onLikeClicked: (PostRemoteEntity, Boolean) -> Unit,
                             onGoToLikeClicked: (PostRemoteEntity) -> Unit) {

        // A tap on the like count opens the likes list, while the heart button toggles the like.
        postLikeAmount.setOnClickListener {
            onGoToLikeClicked(post)
        }
        buttonPostLike.setOnClickListener {

            // If no interaction module exists, create new
            if (post.interaction == null) post.interaction = InteractionModel(numLikes = 0, numComments = 0, isLiked = false)

            // The heart and the callback get the new state. Only a like, not an unlike, sends the
            // like event. The count text is not changed here and updates only when the row is
            // bound again.
            if (post.interaction?.isLiked == false) {
                setHeartLiked(true)
                onLikeClicked(post, true)
                sendLikeEvent(post.id)
            } else if (post.interaction?.isLiked == true) {
                setHeartLiked(false)
                onLikeClicked(post, false)
            }

            // Toggle value
            if(post.interaction != null) post.interaction!!.isLiked = !post.interaction!!.isLiked
            else post.interaction?.isLiked = false
        }

        // With no interaction the heart is shown empty and the count is hidden.
        if(post.interaction == null) {
            Timber.d("Hide like due to null of interaction")
            setHeartLiked(false)
            hideLiked()
        } else {

            val interaction = post.interaction!!
            setHeartLiked(interaction.isLiked)

            // Returning early with zero likes skips setLikedAmountText's divider update, but
            // setSocial calls updateDivider afterwards anyway.
            if(interaction.numLikes == 0)  {
                hideLiked()
                return
            }

            postLikeAmount.visibility = View.VISIBLE
            setLikedAmountText(interaction.numLikes)
        }
    }

    private fun setLikedAmountText(numLikes: Int) {
        if (numLikes > 0) {
            // numLikes is passed twice: once to choose the plural form for the locale and once as
            // the number in the formatted text.
            val str = itemView.context.resources.getQuantityString(R.plurals.plural_likes, numLikes, numLikes)
            postLikeAmount.text = str
            postLikeAmount.isVisible = true
        } else {
            hideLiked()
        }

        updateDivider()
    }

    private fun setPostComment(post: PostRemoteEntity, onCommentClicked: (PostRemoteEntity) -> Unit,
                               onGoToCommentClicked: (PostRemoteEntity) -> Unit) {
        buttonPostComment.setOnClickListener {
            onCommentClicked(post)
        }

        // The comment icon's tint is set again on every bind, so whatever tint the recycled view
        // had before is replaced.
        buttonPostComment.setColorFilter(ContextCompat.getColor(itemView.context, R.color.colorColdGray))

        // With no interaction data, or with zero comments, the count stays hidden and never gets a
        // click listener in this bind.
        if(post.interaction == null)  {
            hideComment()
            return
        }

        val interaction = post.interaction!!
        if( interaction.numComments == 0) {
            hideComment()
            return
        }

        postCommentAmount.visibility = View.VISIBLE
        postCommentAmount.setOnClickListener {
            onGoToCommentClicked(post)
        }

        setCommentAmountText(interaction.numComments)
    }

    private fun setCommentAmountText(numComments: Int) {
        if (numComments > 0) {
            // The plural lookup works the same way as for likes, with numComments used both as the
            // quantity and as the format argument.
            val str = itemView.context.resources.getQuantityString(R.plurals.plural_comments, numComments, numComments)
            postCommentAmount.text = str
            postCommentAmount.isVisible = true
        } else {
            hideComment()
        }

        updateDivider()
    }

    private fun hideLiked() {
        postLikeAmount.visibility = View.GONE
    }

    private fun hideComment() {
        postCommentAmount.visibility = View.GONE
    }

    private fun setHeartLiked(isLiked: Boolean) {
        if (isLiked)
            buttonPostLike.setImageResource(R.drawable.heart_filled)
        else
            buttonPostLike.setImageResource(R.drawable.heart)
    }

    private fun setShareButton(post: PostRemoteEntity, onShareClicked: (PostRemoteEntity) -> Unit) {
    }

    private fun setTags(tags: TagModel?, onTagClicked: (Long) -> Unit,
                        onEventClicked: (Long, String) -> Unit) {
        // Only the first event feeds the header, and getOrNull returns null for an empty list
        // instead of throwing.
        if (tags != null) {
            itemView.context?.let {
                // The band tags are drawn into the tag row's root, and null is passed as the
                // helper's last argument.
                PostUIHelper.setBandTags(it, tagContainer.root, tags.bands, onTagClicked, null)
                PostUIHelper.setEventTagHeader(GlideApp.with(it),
                                               binding.postEventHeader.root,
                                               onEventClicked,
                                               tags.events?.getOrNull(0))
            }
        }
        else {
            // Without tags the band tag row and the event header are hidden.
            tagContainer.root.visibility = View.GONE
            binding.postEventHeader.root.visibility = View.GONE
        }
    }

}

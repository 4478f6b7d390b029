/*
 * Turns a post's remote data into display choices and views. Small functions pick header titles,
 * the header icon, the header color, the verified flag and the date text, and estimate how many
 * lines a text needs. Two View-based helpers fill a band tag row and an event header. A composable
 * lays out a whole post: header, first event tag, media or link card or inline text, tags, date,
 * link preview, and for non-imported posts a divider and interaction bar. Author id 1 is special
 * throughout: dark background, fixed header icon, red header color, and no profile navigation.
 */
package se.dorvivia.bandbond.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import kotlin.math.ceil
import kotlin.math.roundToInt
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.domain.models.TagProfileData
import se.dorvivia.bandbond.data.domain.models.events.EventTagModel
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity
import se.dorvivia.bandbond.data.source.remote.entities.ShallowProfileRemoteEntity
import se.dorvivia.bandbond.ui.main.shared.post.EventTagHeader
import se.dorvivia.bandbond.ui.main.shared.post.PostHeader
import se.dorvivia.bandbond.ui.main.shared.post.PostInteractionBar
import se.dorvivia.bandbond.ui.main.shared.post.PostLink
import se.dorvivia.bandbond.ui.main.shared.post.PostMediaContent
import se.dorvivia.bandbond.ui.main.shared.post.PostMediaLink
import se.dorvivia.bandbond.ui.main.shared.post.PostTags
import se.dorvivia.bandbond.ui.main.shared.post.PostTextContent
import se.dorvivia.bandbond.ui.theme.coldGray
import se.dorvivia.bandbond.ui.utils.GlideRequests
import timber.log.Timber

object PostUIHelper {

    // Posts by the account with id 1 get a dark background
    private fun getBackgroundResourceColor(authorId: Long?) =
        if(authorId == 1L) R.color.colorAlmostBlack
        else R.color.colorWhite

    /**
     * Returns a (title, subtitle) pair, or null for a null author or an unknown type. Only artists
     * get a subtitle: their memberOf names joined by ", ". For example, members A and B give
     * (name, "A, B"). The subtitle is null when memberOf is null or empty.
     */
    fun setHeaderTitles(author: ShallowProfileRemoteEntity?): Pair<String?, String?>?
        = when (author?.type) {
            "user" -> Pair(author.name, null)
            "band" -> Pair(author.name, null)
            "artist" -> Pair(
                author.name,
                author.memberOf?.takeIf {
                    // Turning an empty list into null gives a null subtitle rather than an empty
                    // string.
                    it.isNotEmpty()
                }?.joinToString(", ") {
                    it.name.toString()
                }
            )
            else -> null
        }

    /**
     * Branch order matters: author id 1 is checked first, so even an imported post by that author
     * gets the BandBond icon. An imported post with a null source yields null. An imported post
     * with an unrecognized source type yields -1. Every other post yields null.
     */
    fun setHeaderImage(post: PostRemoteEntity): Int? {
        return when {
            post.author?.id == 1L ->
                R.drawable.social_bandbond
            post.type == "article" ->
                R.drawable.social_bandbond
            post.type == "imported" -> post.source?.let {
                when (it.type) {
                    "youtube" -> R.drawable.social_youtube
                    "instagram" -> R.drawable.social_instagram
                    "twitter" -> R.drawable.social_twitter
                    "facebook" -> R.drawable.social_facebook
                    else -> - 1
                }
            }
            else -> null
        }
    }

    /**
     * An imported post is white whatever its author. A user author is almost black only when the
     * id is not 1 and extended is null or has type "user". So a user with extended.type "band", or
     * id 1, is red. Bands and artists are red, and a null post or unknown type is white.
     */
    fun setHeaderResourceColors(post: PostRemoteEntity?) = when {
        post?.type == "imported" -> R.color.colorWhite
        else -> when (post?.author?.type) {
            "user" ->
                if (post?.author?.id != 1L &&
                    (post?.author?.extended == null || post.author?.extended?.type == "user"))
                    R.color.colorAlmostBlack
                else R.color.colorBandbondRed
            "band", "artist" ->
                R.color.colorBandbondRed
            else -> R.color.colorWhite
        }
    }

    /**
     * A null author or a null official flag both count as not verified.
     */
    fun setHeaderIsVerified(author: ShallowProfileRemoteEntity?): Boolean {
        return author?.official ?: false
    }

    /**
     * A null timestamp stays null and is never passed to DateHelper.
     */
    fun setPostDate(posted: String?): String? {
        return posted?.let { DateHelper.getDateText(it) }
    }

    /**
     * Measures the whole string as one run with a Paint of the given size. That width is divided
     * by the screen width minus 40 dp and rounded up. If the text has any line break, the number
     * of newline runs plus one is added. For example, 2500 px over 1000 px gives 3, and two
     * separate breaks add 3 for 6 in total.
     */
    fun getNumberOfLinesOfTextContent(content: String, textSizeInPx: Float): Int {
        // A run of consecutive newlines is one match, so "\n\n\n" counts as a single break.
        val regex = Regex("(\\n)+")
        val newLines = regex.findAll(content).count() + 1
        val bounds = Rect()
        val textPaint = Paint()
        textPaint.textSize = textSizeInPx
        textPaint.getTextBounds(content, 0, content.length, bounds)
        // Uses the device's full display width, not the width of any view.
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        val textWidthPx = (screenWidth - dpToPx(40)).roundToInt()
        // With no break, newLines is 1 and nothing is added. With exactly one break, 2 is added,
        // not 1.
        return ceil(bounds.width().toFloat() / textWidthPx).toInt() +
                if (newLines > 1)
                    newLines
                else 0
    }

    /**
     * Fills a tag row that must contain the tagText and imgTag views. Band names are joined by ",
     * ", then makeLinks is called once per band with its name and a listener that passes that
     * band's id to onTagClicked. A null background color is treated as white.
     */
    fun setBandTags(
        context: Context,
        tagContainer: View,
        bands: List<TagProfileData>?,
        onTagClicked: ((Long) -> Unit)?,
        backgroundColorResourceId: Int?
    ) {
        val tagText = tagContainer.findViewById<TextView>(R.id.tagText)
        val imgTag = tagContainer.findViewById<ImageView>(R.id.imgTag)
        val backgroundResourceId = backgroundColorResourceId ?: R.color.colorWhite

        // Fixed to false and passed to every makeLinks call.
        val underlineTags = false

        // Cleared before the empty check, so a hidden row keeps no names from an earlier call.
        tagText.text = ""
        // A null or empty list hides the icon, the text and the container, then returns.
        if(bands.isNullOrEmpty()) {
            imgTag.visibility = View.GONE
            tagText.visibility = View.GONE
            tagContainer.visibility = View.GONE
            return
        } else {
            tagText.text = bands
                .joinToString(", ") { it.name.toString() }
            bands.forEach { tagProfile ->
                tagText.makeLinks(
                    underlineTags,
                    Pair(
                        tagProfile.name,
                        View.OnClickListener {
                            // With a null onTagClicked, clicking a name does nothing.
                            onTagClicked?.invoke(tagProfile.id)
                        }
                    )
                )
            }

            // Compares resource ids, so only exactly R.color.colorWhite gives black text and icon.
            // Any other id gives white.
            if (backgroundResourceId == R.color.colorWhite) {
                tagText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorBlack
                    )
                )
                imgTag.setColorFilter(
                    ContextCompat.getColor(
                        context,
                        R.color.colorBlack
                    )
                )
            } else {
                tagText.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorWhite
                    )
                )
                imgTag.setColorFilter(
                    ContextCompat.getColor(
                        context,
                        R.color.colorWhite
                    )
                )
            }

            // All three views are made visible again, since an earlier call with no bands may have
            // set them to GONE.
            tagContainer.visibility = View.VISIBLE
            imgTag.visibility = View.VISIBLE
            tagText.visibility = View.VISIBLE
        }
    }

    /**
     * A null event hides the header and returns. Otherwise the whole header reports the event's id
     * and type on click. The logo is loaded from a "96sq" thumbnail path, with a type-based
     * default drawable. The title is set from titleAlt.
     */
    fun setEventTagHeader(
        glideRequests: GlideRequests,
        eventHeader: View,
        onEventClicked : ((Long, String) -> Unit)?,
        event: EventTagModel?
    ) {
        if (event == null) {
            eventHeader.visibility = View.GONE
            return
        } else {
            eventHeader.visibility = View.VISIBLE
        }

        eventHeader.apply {
            setOnClickListener { onEventClicked?.invoke(event.id, event.type) }
        }

        // Unknown event types fall back to the bordered header drawable.
        val defaultImage = when(event.type) {
            "show" -> R.drawable.event_show
            "festival" -> R.drawable.event_festival
            "release" -> R.drawable.event_record
            else -> R.drawable.event_header_image_border
        }

        val image = eventHeader.findViewById<ImageView>(R.id.imgEventLinkLogo)
        val imageBg = eventHeader.findViewById<View>(R.id.iconBackground)
        Timber.d("image: ${event.image}")

        // Without an event image the default drawable is tinted black. A real image has any
        // earlier tint removed.
        if (event.image == null) {
            image.setColorFilter(Color.BLACK)
        } else {
            image.clearColorFilter()
        }
        // Fallback, placeholder and error all use the type's default, so it shows while loading,
        // on failure, and for a null load model.
        val glideBuilder =
            glideRequests.load(getThumbnailPath("96sq", event.image))
                .fallback(defaultImage)
                .placeholder(defaultImage)
                .error(defaultImage)
                .centerInside()

        // Without an image, the logo shrinks to 14 dp and its icon background is shown.
        if (event.image == null) {
            // The original size is saved in the tag only once, so repeated calls without an image
            // don't overwrite it with 14 dp.
            if (image.tag == null) {
                image.tag = Pair(image.layoutParams.width, image.layoutParams.height)
            }
            image.layoutParams.height = dpToPx(14).toInt()
            image.layoutParams.width = dpToPx(14).toInt()
            imageBg.visibility = View.VISIBLE
        } else {
            (image.tag as? Pair<*, *>)?.let { (width, height) ->
                image.layoutParams.width = width as Int
                // The tag is set only by the no-image branch, so if no such call came first the
                // size is left as it is.
                image.layoutParams.height = height as Int
                image.requestLayout()
            }
            // INVISIBLE hides the icon background but keeps its space in the layout.
            imageBg.visibility = View.INVISIBLE
            glideBuilder.transform(
                CenterInside(),
                RoundedCorners(4)
            )
        }

        glideBuilder.into(image)
        eventHeader.findViewById<TextView>(R.id.txtEventLinkHeader).text = event.titleAlt
    }

    /**
     * Lays out one post in a column drawn above the box background. Each tap and navigation is
     * handed to the caller's lambdas. pos identifies the post for media playback and the
     * more-options menu.
     */
    @Composable
    fun PostItem(
        post: PostRemoteEntity,
        pos: Int,
        currentPlayingPos: Int,
        isMediaMuted: Boolean,
        changeMutedMedia: (Boolean) -> Unit,
        navigateLink: (url : String) -> Unit,
        onLikeClicked: (PostRemoteEntity, Boolean) -> Unit,
        onCommentClicked: (PostRemoteEntity) -> Unit,
        onShareClicked: (PostRemoteEntity) -> Unit,
        onGoToLikeClicked: (PostRemoteEntity) -> Unit,
        onGoToCommentClicked: (PostRemoteEntity) -> Unit,
        onTagClicked: (Long, String) -> Unit,
        onMoreOptionClicked: (PostRemoteEntity, Int) -> Unit,
        forceAutoPlay: Boolean = false,
        sendFirebaseEvent: (event: String, pairs: List<Pair<String, Any>>) -> Unit,
        onGoToProfileClicked: (Long?, String?) -> Unit,
        onPlayClicked: (pos: Int) -> Unit,
        isLast: Boolean = false,
        onFullscreenClicked: (id: String, offset: Long, volume: Float) -> Unit,
        onGoToInternalLink: (url : String) -> Unit,
        openExternalLink: (url : String) -> Unit,
        isInDetailedScreen: Boolean = false
    ) {

        val authorId = post.author?.id
        // Author id 1 gets an almost black background, and everyone else white.
        val backgroundResourceColor = getBackgroundResourceColor(authorId)

        // Both flags are written while the media box below composes. They are read later in the
        // same pass by PostTextContent and PostLink, so the order of the column's children
        // matters.
        var showLinkPreview by remember { mutableStateOf(true) }
        var isLinkMediaShown by remember { mutableStateOf(false) }

        // The last item gets 80 dp of bottom space, and others 4 dp.
        Box(modifier = Modifier
            .padding(bottom = if (isLast) 80.dp else 4.dp)
            .background(colorResource(id = backgroundResourceColor))) {
            Column(
                Modifier
                    .align(Alignment.TopCenter)
                    .zIndex(1f)) {
                PostHeader(
                    post = post,
                    onGoToProfileClicked = {
                        post.author?.let {
                            // Profile navigation is skipped for author id 1 and for a null author.
                            if (it.id != 1L) {
                                onGoToProfileClicked(it.id, it.type)
                            }
                        }
                    },
                    isInDetailedScreen = isInDetailedScreen,
                    onMoreOptionClicked = { onMoreOptionClicked(post, pos) }
                )
                // Only the first event tag is shown.
                EventTagHeader(
                    onEventClicked = onTagClicked,
                    model = post.tags?.events?.firstOrNull()
                )

                // Text and tags go inside the box only when there is neither media nor a link preview
                var showTextInBox = false
                // showTextInBox is assigned inside this box's content and read again after the
                // box, to decide where text and tags go.
                Box(Modifier) {
                    // There are three cases. No media with a link shows a link card, with text
                    // below the box. No media and no link puts text and tags inside the box. Media
                    // shows the media, with text below the box.
                    showTextInBox = if (post.media.isNullOrEmpty()) {
                        if (post.link != null && post.media.isNullOrEmpty()) {
                            PostMediaLink(
                                model = post.link,
                                onLinkClicked = {
                                    it.url?.let {
                                        navigateLink(it)
                                    }
                                },
                                isFromBandbond = post.author?.id == 1L
                            )
                            // The link is already shown as a card here, so the separate preview is
                            // turned off. PostTextContent is told the link is shown as media.
                            showLinkPreview = false
                            isLinkMediaShown = true
                            false
                        } else {
                            isLinkMediaShown = false
                            true
                        }
                    } else {
                        PostMediaContent(
                            media = post.media,
                            pos = pos,
                            currentPlayingPos = currentPlayingPos,
                            forceAutoPlay = forceAutoPlay,
                            isMediaMuted = isMediaMuted,
                            changeMutedMedia = changeMutedMedia,
                            onPlayClicked = {
                                onPlayClicked(pos)
                            },
                            onFullscreenClicked = onFullscreenClicked,
                            backgroundResourceColor = backgroundResourceColor,
                        )
                        // Media plus a link keeps the separate link preview below the date. With
                        // no link, the flag is left at its current value.
                        if (post.link != null) {
                            showLinkPreview = true
                        }
                        isLinkMediaShown = false
                        false
                    }

                    // Only the text-only case passes isOnlyTextPost as true.
                    if (showTextInBox) {
                        Column(Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp)) {
                            PostTextContent(
                                post = post,
                                backgroundColorRes = backgroundResourceColor,
                                isOnlyTextPost = true,
                                openInternalLink = onGoToInternalLink,
                                openExternalLink = openExternalLink,
                                alwaysExpandedText = isInDetailedScreen,
                                isMediaLink = isLinkMediaShown
                            )
                            PostTags(
                                tags = post.tags,
                                backgroundRes = backgroundResourceColor,
                                onTagClicked = onTagClicked
                            )
                        }
                    }
                }

                // Used for the media and link-card cases, with isOnlyTextPost false.
                if (!showTextInBox) {
                    PostTextContent(
                        post = post,
                        backgroundColorRes = backgroundResourceColor,
                        isOnlyTextPost = false,
                        openInternalLink = onGoToInternalLink,
                        openExternalLink = openExternalLink,
                        alwaysExpandedText = isInDetailedScreen,
                        isMediaLink = isLinkMediaShown
                    )
                    PostTags(
                        tags = post.tags,
                        backgroundRes = backgroundResourceColor,
                        onTagClicked = onTagClicked
                    )
                }
                // A null posted value becomes an empty string before formatting. The date line is
                // drawn only when getDateText returns non-null.
                DateHelper.getDateText(post.posted.orEmpty())?.let {
                    Text(
                        text = it,
                        modifier = Modifier.padding(start = 18.dp, bottom = 8.dp),
                        color = coldGray,
                        fontSize = 12.sp
                    )
                }
                if (showLinkPreview) {
                    PostLink(
                        linkModel = post.link,
                        postId = post.id,
                        onLinkClicked = { _, url ->
                            url?.let {
                                // A null url sends nothing and navigates nowhere. Otherwise an
                                // "open_link" event with the post id and url is sent before
                                // navigating.
                                var params = mutableListOf<Pair<String,Any>>()
                                params.add(Pair("post_id", post.id))
                                params.add(Pair("url", it))
                                sendFirebaseEvent("open_link", params)
                                navigateLink(it)
                            }
                        }
                    )
                }
                // Imported posts get neither the divider nor the like, comment and share bar.
                if (post.type != "imported") {
                    Divider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 18.dp),
                        color = coldGray,
                    )
                    PostInteractionBar(
                        post = post,
                        backgroundColoRes = backgroundResourceColor,
                        onLikeClicked = onLikeClicked,
                        onCommentClicked = onCommentClicked,
                        onShareClicked = onShareClicked,
                        onGoToLikeClicked = onGoToLikeClicked,
                        onGoToCommentClicked = onGoToCommentClicked
                    )
                }
            }
        }
    }
}

/*
 * Binds a standard article post into a feed row. The base class fills the shared post content and
 * click handlers, and this holder adds a horizontally swiping media pager with an optional dot
 * indicator and a link preview card. The adapter, page-change callback and tab mediator are kept
 * as fields so that when the recycled holder is bound to another post, the previous post's
 * listeners are removed before new ones are attached. The selected page is written back to the
 * post, so binding the same post again reopens that page. getCurrentVideoView reads the adapter
 * last built by setMedia.
 */
package se.dorvivia.bandbond.ui.viewholders

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlin.Pair
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity
import se.dorvivia.bandbond.databinding.IncludableLinkBinding
import se.dorvivia.bandbond.databinding.PostItemArticleStandardBinding
import se.dorvivia.bandbond.ui.adapters.PostMediaViewPagerAdapter
import se.dorvivia.bandbond.ui.interfaces.PostMediaViewPagerAdapterListener
import se.dorvivia.bandbond.ui.interfaces.VideoViewHolder
import se.dorvivia.bandbond.ui.utils.GlideApp
import se.dorvivia.bandbond.utils.calculateCorrectHeight
import se.dorvivia.bandbond.utils.calculateMissingVideoRatioHeight
import se.dorvivia.bandbond.utils.convertUrlToPostLinkTitle
import se.dorvivia.bandbond.utils.dpToPx
import se.dorvivia.bandbond.utils.getOriginalImagePath
import timber.log.Timber

class PostArticleStandardViewHolder(
    val binding: PostItemArticleStandardBinding,
    val sendEventToFirebase: (
        eventName: String,
        parameters: List<Pair<String, Any>>
    ) -> Unit,
    private val navigateInternalLink: ((String) -> Unit)?
) : BasePostArticleViewHolder(
    binding.root, sendEventToFirebase, navigateInternalLink
),
    VideoViewHolder {

    private val viewPager: ViewPager2 = binding.viewPager
    /**
     * Taken from the binding on the first bind that has media, then reused on later binds.
     */
    private var circleIndicator: TabLayout? = null
    private lateinit var adapter: PostMediaViewPagerAdapter
    /**
     * Kept only so the next bind can unregister it; it is tied to the post it was created for.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    private var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * True when any media item of the bound post has type "video"; reset to false when the post
     * has no media.
     */
    override var hasVideo = false

    fun bind(
        post: PostRemoteEntity,
        onLikeClicked: (PostRemoteEntity, Boolean) -> Unit,
        onGoToLikeClicked: (PostRemoteEntity) -> Unit,
        onCommentClicked: (PostRemoteEntity) -> Unit,
        onGoToCommentClicked: (PostRemoteEntity) -> Unit,
        onShareClicked: (PostRemoteEntity) -> Unit,
        onItemClicked: (PostRemoteEntity) -> Unit,
        autoPlay: Boolean,
        postMediaViewPagerAdapterListener: PostMediaViewPagerAdapterListener,
        onTagClicked: (Long) -> Unit,
        onEventClicked: (Long, eventSlug: String) -> Unit
    ) {
        super.bind(
            post,
            onLikeClicked,
            onGoToLikeClicked,
            onCommentClicked,
            onGoToCommentClicked,
            onShareClicked,
            onItemClicked,
            onTagClicked,
            onEventClicked
        )
        setMedia(post, autoPlay, postMediaViewPagerAdapterListener)
        val linkContainer = binding.linkPost
        setLinkData(linkContainer, post)
    }

    private fun setMedia(
        post: PostRemoteEntity,
        autoPlay: Boolean,
        postMediaViewPagerAdapterListener: PostMediaViewPagerAdapterListener
    ) {
        val media = post.media
        if (media.isNullOrEmpty()) {
            viewPager.visibility = View.GONE
            hasVideo = false
            return
        }
        viewPager.visibility = View.VISIBLE
        hasVideo = media.any { it.type == "video" }
        // Height comes from the first media item only. A video whose aspect ratio is null or 0
        // uses calculateMissingVideoRatioHeight, and any other item uses calculateCorrectHeight.
        // Later items share this height because the adapter is given the same value.
        val height = if (media[0].type == "video" && (media[0].metadata.aspectRatio == null || media[0].metadata.aspectRatio == 0f)) {
            calculateMissingVideoRatioHeight(media[0])
        } else {
            calculateCorrectHeight(media[0])
        }

        // Reassigning layoutParams makes the pager apply the new height.
        with(viewPager.layoutParams) {
            this.height = height.toInt()
            viewPager.layoutParams = this
        }
        viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL

        if (circleIndicator == null)
            circleIndicator = binding.circleIndicator

        // A fresh adapter is built on each bind, so the previous post's pages are dropped.
        adapter = PostMediaViewPagerAdapter(media, postMediaViewPagerAdapterListener, height).also {
            it.autoPlay = autoPlay
        }
        viewPager.adapter = adapter

        // Drop the callback of the previously bound post so it no longer receives page changes
        pageChangeCallback?.let { viewPager.unregisterOnPageChangeCallback(it) }

        // The old callback is removed before this jump, because it would otherwise write this
        // position into the previous post. The new callback is registered only after the jump, so
        // restoring the page triggers no write.
        viewPager.setCurrentItem(post.swipePos, false)

        // Detach the mediator of the previously bound post before a new one is attached
        tabLayoutMediator?.detach()
        tabLayoutMediator = null

        circleIndicator?.let {
            // Dots show only for two or more items; a single item hides the indicator.
            if (media.size > 1) {
                // Tabs are made non-clickable and non-focusable, so the dots only show the
                // position and cannot be used to change pages.
                tabLayoutMediator = TabLayoutMediator(it, viewPager) { tab, _ ->
                    tab.view.isClickable = false
                    tab.view.isFocusable = false
                }.apply { attach() }
                it.visibility = View.VISIBLE
                val lp = it.layoutParams as ConstraintLayout.LayoutParams
                // With any video in the post the dots get a 22 dp bottom margin, otherwise none.
                if (!hasVideo) {
                    lp.bottomMargin = 0
                } else {
                    lp.bottomMargin = dpToPx(22).toInt()
                }
                it.layoutParams = lp
            } else {
                it.visibility = View.GONE
            }
            it.isClickable = false
            it.isFocusable = false
        }

        val callback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Keeps the page on the post itself so it survives the holder being recycled.
                post.swipePos = position
            }
        }
        pageChangeCallback = callback
        viewPager.registerOnPageChangeCallback(callback)
    }

    private fun setLinkData(linkContainer: IncludableLinkBinding, post: PostRemoteEntity) {
        val link = post.link
        // No link hides the whole card, which a recycled holder may have shown for an earlier
        // post.
        if (link == null) {
            linkContainer.root.visibility = View.GONE
            return
        }
        // Uses the original-size link image when there is one, otherwise the light link icon;
        // fallback covers a null model reaching Glide.
        GlideApp.with(itemView.context)
            .load(if (link.image != null) getOriginalImagePath(link.image) else R.drawable.link_post_icon_light)
            .fallback(R.drawable.link_post_icon_light)
            .into(linkContainer.linkImage)

        linkContainer.txtLinkHeader.text = link.title
        val linkUrl = convertUrlToPostLinkTitle(link.url)
        linkContainer.txtLinkSubHeader.text = linkUrl

        // The delete button of the shared link layout is always hidden here.
        linkContainer.btnDeleteLink.visibility = View.GONE

        linkContainer.root.setOnClickListener {
            // A card without a url ignores clicks. Otherwise it logs an "open_link" event with the
            // post id and url, then opens the url.
            if (link.url != null) {
                sendEventToFirebase("open_link", arrayListOf(Pair("post_id", post.id), Pair("url", link.url)))
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link.url))
                // When no app can handle the url, only a warning is logged.
                try {
                    ContextCompat.startActivity(itemView.context, intent, null)
                } catch (e: ActivityNotFoundException) {
                    Timber.w(e, "No activity found to open url")
                }
            }
        }

        linkContainer.root.setBackgroundResource(R.color.colorAlmostBlack)
        val linkCardParams = linkContainer.linkCard.layoutParams
        linkCardParams.height = dpToPx(80).toInt()
        linkContainer.linkCard.layoutParams = linkCardParams

        // The card is made visible only after all its parts are set.
        linkContainer.root.visibility = View.VISIBLE
    }

    override fun getCurrentVideoView(): PostMediaTypeVideoViewHolder? {
        // Looks up the video holder for the page currently shown; the result is nullable.
        val currentPos = viewPager.currentItem
        return (adapter.getCurrentVideoViewHolderByPos(currentPos))
    }

}

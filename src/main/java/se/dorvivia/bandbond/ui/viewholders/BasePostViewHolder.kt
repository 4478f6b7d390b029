/*
 * Binds one post onto a list item: a header (icon, titles, verified badge, date, colours), text
 * with clickable links and a More/Less toggle, a link preview card, and a swipeable media pager
 * with a dot indicator. bind wires the click listeners, the share button and the light or dark
 * theme, and caches the pager and indicator views. The other setters fill each part from the post.
 * setMedia only works after bind has found a pager. It stores the pager adapter so
 * getCurrentVideoView can return the video holder on the visible page. Link opens and likes are
 * reported through the sendFirebaseEvent callback.
 */
package se.dorvivia.bandbond.ui.viewholders

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.klinker.android.link_builder.Link
import com.klinker.android.link_builder.applyLinks

import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity
import se.dorvivia.bandbond.data.source.remote.entities.ShallowProfileRemoteEntity
import se.dorvivia.bandbond.databinding.IncludableLinkBinding
import se.dorvivia.bandbond.databinding.IncludablePostTextContentBinding
import se.dorvivia.bandbond.ui.adapters.PostMediaViewPagerAdapter
import se.dorvivia.bandbond.ui.interfaces.PostMediaViewPagerAdapterListener
import se.dorvivia.bandbond.ui.interfaces.VideoViewHolder
import se.dorvivia.bandbond.ui.main.shared.LinkType
import se.dorvivia.bandbond.ui.main.shared.extractUrls
import se.dorvivia.bandbond.ui.main.shared.sendMail
import se.dorvivia.bandbond.ui.utils.GlideApp
import se.dorvivia.bandbond.utils.PostUIHelper
import se.dorvivia.bandbond.utils.calculateCorrectHeight
import se.dorvivia.bandbond.utils.calculateMissingVideoRatioHeight
import se.dorvivia.bandbond.utils.convertUrlToPostLinkTitle
import se.dorvivia.bandbond.utils.dpToPx
import se.dorvivia.bandbond.utils.getOriginalImagePath

import timber.log.Timber

/**
 * Open base holder for post rows. onMoreOptionClicked and navigateInternalLink are optional, and
 * when they are null the matching click does nothing.
 */
open class BasePostViewHolder(
        private val view: View,
        private val onMoreOptionClicked: ((PostRemoteEntity, Int) -> Unit)?,
        private val sendFirebaseEvent: (event:String, contents:List<Pair<String, Any>>) -> Unit,
        internal val navigateInternalLink: ((String) -> Unit)?
) : RecyclerView.ViewHolder(view), VideoViewHolder {
    /**
     * Resolved once at construction into non-null properties, so every layout bound by this holder
     * has to contain these ids.
     */
    private val header: View = view.findViewById(R.id.postHeader)
    private val postHeaderIcon: ImageView = view.findViewById(R.id.imgPostHeaderIcon)
    private val postHeaderTitle: TextView = view.findViewById(R.id.txtHeaderTitle)
    private val postHeaderVerifiedIcon: ImageView = view.findViewById(R.id.imgVerified)
    private val postHeaderSubtitle: TextView = view.findViewById(R.id.txtHeaderSubtitle)
    private val postDate: TextView = view.findViewById(R.id.txtPostDate)
    private val postText: TextView = view.findViewById(R.id.postText)
    private val postHeadline: TextView = view.findViewById(R.id.contentHeader)
    private val more: TextView = view.findViewById(R.id.postMore)
    private val clickAreaMore: View = view.findViewById(R.id.clickAreaPostMore)
    private val postOption: View = view.findViewById(R.id.headerMoreOptions)
    /**
     * Replaced by setMedia on each successful media bind and read by getCurrentVideoView.
     */
    private var adapter: PostMediaViewPagerAdapter? = null
    /**
     * Stays null until bind looks it up, and remains null if the layout has no R.id.viewPager
     * view; setMedia then does nothing.
     */
    var viewPager: ViewPager2? = null

    private var circleIndicator: TabLayout? = null
    /**
     * Kept so setMedia can detach the previous mediator before attaching one for new media on a
     * recycled holder.
     */
    private var tabMediator: TabLayoutMediator? = null
    /**
     * Recomputed by setMedia only when the pager exists and the media list is non-empty; otherwise
     * the previous value remains.
     */
    override var hasVideo = false

    /**
     * Resolves a colour resource against the item's context so theme-dependent colours match the
     * host screen.
     */
    private fun getColor(which: Int): Int {
        return ContextCompat.getColor(itemView.context, which)
    }

    open fun bind(post: PostRemoteEntity, onItemClicked: (PostRemoteEntity) -> Unit, position: Int, postLayout: Int, onSharePostClick: ((PostRemoteEntity) -> Unit)) {
        if (postLayout != R.layout.post_item_text || postLayout != R.layout.post_item_standard_w_links) {
            // Looked up only on the first bind and reused on later rebinds of the same recycled
            // holder.
            if (viewPager == null) viewPager = view.findViewById(R.id.viewPager)
            if (circleIndicator == null) circleIndicator = view.findViewById(R.id.circleIndicator)
        }

        // The position is captured at bind time, so the callback receives the adapter position the
        // row had when it was last bound.
        postOption.setOnClickListener { onMoreOptionClicked?.invoke(post, position) }
        header.setOnClickListener { onItemClicked.invoke(post) }

        // Imported layouts are skipped here. Every other layout is expected to contain
        // btnPostShare, because the lookup result is used without a null check.
        if (postLayout != R.layout.post_item_imported && postLayout != R.layout.post_item_imported_w_links) {
            val btnShare = view.findViewById<View>(R.id.btnPostShare)

            // The share button appears only when the author id equals 1. Both branches set
            // visibility, because a recycled holder would otherwise keep the previous post's
            // state.
            if (post.author?.id == 1L) {
                btnShare.visibility = View.VISIBLE
                btnShare.setOnClickListener { onSharePostClick(post) }
            }else
                btnShare.visibility = View.GONE
        }

        // The same author check picks the dark background with white text. The else branch
        // restores the light defaults, so a recycled row does not stay dark.
        if (post.author?.id == 1L) {
            view.setBackgroundColor(getColor(R.color.colorAlmostBlack))
            postOption.visibility = View.GONE
            postText.setTextColor(getColor(R.color.colorWhite))
            postHeadline.setTextColor(getColor(R.color.colorWhite))
        } else {
            view.setBackgroundColor(getColor(R.color.colorWhite))
            postOption.visibility = View.VISIBLE
            postText.setTextColor(getColor(R.color.colorBlack))
            postHeadline.setTextColor(getColor(R.color.colorBlack))
        }
    }

    /**
     * Fills the link preview card when the post has a link; with no link the whole container is
     * hidden.
     */
    fun setLinkData(linkContainer: IncludableLinkBinding, post: PostRemoteEntity) {
        post.link?.let { link ->
            Timber.d("Link image : ${link.image} orig: ${getOriginalImagePath(link.image)}")

            val context = itemView.context
            // getOriginalImagePath runs only for a non-null image; otherwise the bundled link icon
            // loads, and fallback covers a null model.
            GlideApp.with(context)
                    .load(if (link.image != null) getOriginalImagePath(link.image) else R.drawable.link_post_icon_light)
                    .fallback(R.drawable.link_post_icon_light)
                    .into(linkContainer.linkImage)

            linkContainer.txtLinkHeader.text = link.title
            // The subheader is derived from the URL itself, while the header uses the link's
            // stored title.
            linkContainer.txtLinkSubHeader.text = convertUrlToPostLinkTitle(link.url)

            val btnDeleteLink: ImageView = linkContainer.btnDeleteLink
            // Hidden because this card is display-only here.
            btnDeleteLink.visibility = View.GONE

            // A click does nothing when the URL is null. The analytics event is sent before the
            // intent, so it is logged even when no app can open the URL.
            linkContainer.root.setOnClickListener {
                link.url?.let {
                    linkUrl ->
                    sendFirebaseEvent("open_link", listOf(Pair("post_id", post.id), Pair("url", linkUrl)))
                    try {
                        ContextCompat.startActivity(context, Intent(Intent.ACTION_VIEW, Uri.parse(link.url)), null)
                    } catch (e: ActivityNotFoundException) {
                        // Shown when no installed activity handles ACTION_VIEW for this URI.
                        Toast.makeText(context, "No activity found to open: $linkUrl", Toast.LENGTH_SHORT).show()
                    }
                }
            }

            val linkCard: MaterialCardView = linkContainer.linkCard
            val layoutParams = linkCard.layoutParams
            // The card height is fixed at 80 dp, converted to pixels, whatever the image size.
            layoutParams.height = dpToPx(80).toInt()
            linkCard.layoutParams = layoutParams

            linkContainer.root.visibility = View.VISIBLE
        }
                ?:
        //hide the link container if the post has no link
        run {
            // Resets visibility, since a recycled container may have been shown for an earlier
            // post.
            linkContainer.root.visibility = View.GONE
        }
    }


    /**
     * Puts the header back to its hidden, light default, including the red badge and the default
     * text colours. setHeaderColor changes only some colours and never reverts them, so this has
     * to run before the other header setters on every bind.
     */
    fun resetHeader() {
        postHeaderIcon.visibility = View.GONE
        postHeaderTitle.visibility = View.GONE
        postHeaderSubtitle.visibility = View.GONE
        postHeaderVerifiedIcon.visibility = View.GONE
        postDate.visibility = View.GONE
        postHeaderVerifiedIcon.setImageResource(R.drawable.official_badge_red)
        postHeaderVerifiedIcon.visibility = View.GONE

        header.setBackgroundResource(R.color.colorWhite)
        postHeaderTitle.setTextColor(getColor(R.color.colorPostTopBarTitle))
        postHeaderSubtitle.setTextColor(getColor(R.color.colorColdGray))
        postDate.setTextColor(getColor(R.color.colorColdGray))
    }

    /**
     * PostUIHelper returns null, -1 or a drawable id. Null loads the author's avatar, -1 hides the
     * icon, and any other value is shown as a resource. If the result is null and the author is
     * null, the icon keeps its current visibility.
     */
    fun setHeaderImage(post: PostRemoteEntity) {
        val result = PostUIHelper.setHeaderImage(post)
        if (result == null) {
            // No header icon resource for this post. Try to show the author's avatar instead
            post.author?.let { author ->
                GlideApp.with(itemView)
                        .load(getOriginalImagePath(author.image))
                        .circleCrop()
                        .error(R.drawable.avatar_white)
                        .into(postHeaderIcon)
                postHeaderIcon.visibility = View.VISIBLE
            }
        } else if (result == -1) {
            postHeaderIcon.visibility = View.GONE
        } else {
            postHeaderIcon.setImageResource(result)
            postHeaderIcon.visibility = View.VISIBLE
        }

    }

    /**
     * A null result hides both lines. Otherwise each half of the pair is shown or hidden on its
     * own, so a title can appear without a subtitle.
     */
    fun setHeaderTitles(author: ShallowProfileRemoteEntity?) {
        val result = PostUIHelper.setHeaderTitles(author)
        if (result == null) {
            postHeaderTitle.visibility = View.GONE
            postHeaderSubtitle.visibility = View.GONE
        } else {
            if (result.first != null) {
                postHeaderTitle.text = result.first
                postHeaderTitle.visibility = View.VISIBLE
            } else {
                postHeaderTitle.visibility = View.GONE
            }
            if (result.second != null) {
                postHeaderSubtitle.text = result.second
                postHeaderSubtitle.visibility = View.VISIBLE
            } else
                postHeaderSubtitle.visibility = View.GONE
        }
    }

    /**
     * The badge drawable itself is chosen by resetHeader or setHeaderColor; this only toggles
     * visibility.
     */
    fun setHeaderIsVerified(author: ShallowProfileRemoteEntity?) {
        if (PostUIHelper.setHeaderIsVerified(author))
            postHeaderVerifiedIcon.visibility = View.VISIBLE
        else postHeaderVerifiedIcon.visibility = View.GONE
    }

    /**
     * PostUIHelper turns the raw posted string into display text; a null result hides the date
     * view.
     */
    fun setDate(posted: String?) {
        Timber.d("posted: $posted")
        val date = PostUIHelper.setPostDate(posted)

        if(date == null)
            postDate.visibility = View.GONE
        else {
            postDate.text = date
            postDate.visibility = View.VISIBLE
        }
    }

    //Colors the post header according to the post
    fun setHeaderColor(post: PostRemoteEntity) {
        val white = getColor(R.color.colorWhite)

        // Three cases. Almost black turns only the title white and leaves the subtitle colour as
        // is. Red makes the title and subtitle white and swaps in the white badge. Any other
        // result is used only as the background resource, with text colours unchanged.
        when (val result = PostUIHelper.setHeaderResourceColors(post)) {
            R.color.colorAlmostBlack -> {
                header.setBackgroundResource(R.color.colorAlmostBlack)
                postHeaderTitle.setTextColor(white)
            }
            R.color.colorBandbondRed -> {
                header.setBackgroundResource(R.color.colorBandbondRed)
                postHeaderTitle.setTextColor(white)
                postHeaderSubtitle.setTextColor(white)
                postHeaderVerifiedIcon.setImageResource(R.drawable.official_badge_white)
            }
            else -> header.setBackgroundResource(result)
        }
    }

    /**
     * Returns early for null or empty media, or when bind found no pager; in those cases the
     * adapter and hasVideo keep their previous values.
     */
    fun setMedia(post: PostRemoteEntity, autoPlay: Boolean, postMediaViewPagerAdapterListener: PostMediaViewPagerAdapterListener) {
        post.media?.let { media ->
            if (media.isEmpty()) return
            viewPager?.let { viewPager ->
                hasVideo = false

                // hasVideo becomes true if any item's type is "video", not only the first.
                val isMediaHasVideo = media.any { it.type == "video" }
                if (isMediaHasVideo) {
                    hasVideo = true
                }

                // The pager height is taken from the first item only. A first video with a null or
                // zero aspect ratio uses a separate calculation, and the same height is handed to
                // the adapter so every page matches.
                val correctHeight =
                        if(media[0].type == "video" && (media[0].metadata.aspectRatio == null || media[0].metadata.aspectRatio == 0f))
                            calculateMissingVideoRatioHeight(media[0])
                        else
                            calculateCorrectHeight(media[0])

                val layoutParams = viewPager.layoutParams
                layoutParams.height = correctHeight.toInt()
                viewPager.layoutParams = layoutParams

                viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
                val adapter = PostMediaViewPagerAdapter(media, postMediaViewPagerAdapterListener, correctHeight)
                adapter.autoPlay = autoPlay
                viewPager.adapter = adapter
                // Restores the page the user last swiped to for this post, with no animation.
                viewPager.setCurrentItem(post.swipePos, false)

                circleIndicator?.let {
                    // The old mediator is detached first, so the indicator is not still tied to
                    // the previous adapter.
                    tabMediator?.detach()
                    tabMediator = null
                    //setup tabLayout
                    if (media.size > 1) {
                        val tabLayoutMediator = TabLayoutMediator(it, viewPager) { tab, _ ->
                            //disable click behaviour
                            tab.view.isClickable = false
                            tab.view.isFocusable = false
                        }
                        tabLayoutMediator.attach()
                        tabMediator = tabLayoutMediator

                        it.visibility = View.VISIBLE
                    } else
                        it.visibility = View.GONE

                    // disable click on tabs so they won't respond on clicks and accidentally shift the viewPager position
                    it.isClickable = false
                    it.isFocusable = false

                    //adjust the place of the indicator in post if no videos are present in media
                    val params = (it.layoutParams as ConstraintLayout.LayoutParams)
                    // With no video the indicator sits at the bottom edge; with any video it is
                    // raised 22 dp.
                    if (!hasVideo)
                        params.bottomMargin = 0
                    else
                        params.bottomMargin = dpToPx(22).toInt()
                    it.layoutParams = params
                }

                // Saved last so getCurrentVideoView queries the adapter that is now on the pager.
                this.adapter = adapter
            }

        }
    }

    // Update post text and headline
    fun setTextContent(textContent: IncludablePostTextContentBinding, text: String?, headline: String? = null) {
        // Collapse state and text are cleared first, because the views may still hold another
        // post's content.
        more.visibility = View.GONE
        clickAreaMore.isClickable = false
        clickAreaMore.visibility = View.GONE
        postText.text = ""

        // Null and blank text both hide the text view. The textContent root is made visible only
        // in the non-blank branch and is not hidden here.
        if(text == null) {
            clickAreaMore.visibility = View.GONE
            postText.visibility = View.GONE
        } else if (text.isBlank()) {
            clickAreaMore.visibility = View.GONE
            more.visibility = View.GONE
            postText.visibility = View.GONE
        } else {

            // Trimmed once, and the same string is measured, displayed and scanned for links.
            val noSpacePostText = text.trim()

            //take care of post more/ less setup
            val lineCount = PostUIHelper.getNumberOfLinesOfTextContent(noSpacePostText, postText.textSize)

            // More than three measured lines collapse to three with a More label. For example,
            // five lines show three; a tap lifts the limit and reads Less, and the next tap
            // restores three. The toggle decides by comparing the label text.
            if (lineCount > 3) {
                clickAreaMore.visibility = View.VISIBLE
                postText.maxLines = 3
                more.text = "More"
                more.visibility = View.VISIBLE
                clickAreaMore.setOnClickListener {
                    //toggle between the expanded and the collapsed text
                    if (more.text == "More") {
                        more.text = "Less"
                        postText.maxLines = Int.MAX_VALUE
                    } else {
                        more.text = "More"
                        postText.maxLines = 3
                    }
                }
            }

            postText.text = noSpacePostText

            /*
             * Highlight links in text
             */
            val mContext = postText.context
            val builtLinks = ArrayList<Link>()

            // Each extracted URL becomes a Link matched on its urlName text. A WEB click opens
            // urlLink, which can differ from the visible text, while EMAIL and INTERNAL use the
            // clicked text.
            for (urlInfo in extractUrls(noSpacePostText)) {
                val link = Link(urlInfo.urlName)
                    .setOnClickListener { url: String ->
                        // click events for each different link type: Web, Email and Internal
                        when (urlInfo.type) {
                            LinkType.WEB -> {
                                if (mContext != null) {
                                    try {
                                        ContextCompat.startActivity(mContext, Intent(Intent.ACTION_VIEW, Uri.parse(urlInfo.urlLink)), null)
                                    } catch (e: ActivityNotFoundException) {
                                        Toast.makeText(mContext, "No activity found to open: $url", Toast.LENGTH_SHORT).show()
                                    }
                                }
                            }
                            LinkType.EMAIL -> mContext.sendMail(url)
                            LinkType.INTERNAL -> {
                                // Internal navigation happens only when the creator supplied a
                                // callback.
                                if (navigateInternalLink != null) navigateInternalLink.invoke(url)
                            }
                            else -> {
                            }
                        }
                    }
                    .setUnderlined(true)
                    .setTextColor(postText.currentTextColor)
                builtLinks.add(link)
            }
            // applyLinks is skipped when no URLs were found.
            if (builtLinks.isNotEmpty()) {
                postText.applyLinks(builtLinks)
            }

            //make the post visible only after its ready
            postText.visibility = View.VISIBLE
            val constraintLayout: ConstraintLayout = textContent.root
            constraintLayout.visibility = View.VISIBLE
        }

        //eventually show the headline on top of the main text
        postHeadline.visibility = View.GONE
        headline?.let {
            postHeadline.text = headline
            postHeadline.visibility = View.VISIBLE
        }
    }

    /**
     * Returns null when there is no pager or no adapter; otherwise the adapter is asked for the
     * video holder at the pager's current page.
     */
    override fun getCurrentVideoView(): PostMediaTypeVideoViewHolder? {
        val pos = viewPager?.currentItem ?: return null
        return adapter?.getCurrentVideoViewHolderByPos(pos)
    }

    /**
     * Reports the like through the same analytics callback used for link opens.
     */
    fun sendLikeEvent(postId: Long) {
        sendFirebaseEvent("like_post", listOf(Pair("post_id", postId)))
    }
}

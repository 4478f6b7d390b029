/*
 * Shows a feed post that carries an article link. The base holder sets up the shared post content,
 * then this class loads the link's preview image with Glide and attaches a click handler to it.
 * The domain label, title and link icon are filled only from the Glide listener's callbacks, so
 * they appear once the image load succeeds or fails. setLinkIcon reads titleContainer's
 * visibility, so it must run after setLinkTitle. A click logs an analytics event, then sends
 * in-app URLs to the navigation callback and all other URLs to the system.
 */
package se.dorvivia.bandbond.ui.viewholders

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.domain.models.LinkModel
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity
import se.dorvivia.bandbond.ui.utils.GlideApp
import se.dorvivia.bandbond.utils.convertUrlToPostLinkTitle
import se.dorvivia.bandbond.utils.getOriginalImagePath
import timber.log.Timber

class PostArticleLinkViewHolder(
        view: View,
        val sendEventToFirebase: (eventName: String, List<Pair<String, Any>>) -> Unit,
        private val navigateInternalLink: ((url: String) -> Unit)?
) : BasePostArticleViewHolder(view, sendEventToFirebase, navigateInternalLink) {

    /**
     * This preview image is the only view that opens the link when clicked.
     */
    private val articleImage: ImageView = view.findViewById(R.id.imgLinkMedia)
    private val linkImage: ImageView = view.findViewById(R.id.linkImage)
    private val textLink: TextView = view.findViewById(R.id.txtLinkDomain)
    private val textTitle: TextView = view.findViewById(R.id.articleTitle)
    private val titleContainer: View = view.findViewById(R.id.titleContainer)
    private val linkArrow: ImageView = view.findViewById(R.id.linkArrow)

    fun bind(
            post: PostRemoteEntity,
            onLikeClicked: (PostRemoteEntity, Boolean) -> Unit,
            onGoToLikeClicked: (PostRemoteEntity) -> Unit,
            onCommentClicked: (PostRemoteEntity) -> Unit,
            onGoToCommentClicked: (PostRemoteEntity) -> Unit,
            onShareClicked: (PostRemoteEntity) -> Unit,
            onItemClicked: (PostRemoteEntity) -> Unit,
            onTagClicked: (Long) -> Unit,
            navigateInternalLink: ((url: String) -> Unit)?,
            onEventClicked: (id: Long, title: String) -> Unit
    ) {
        // The base bind handles the social buttons, text, tags and item clicks; this class adds
        // only the link image and the click target.
        super.bind(post, onLikeClicked, onGoToLikeClicked, onCommentClicked, onGoToCommentClicked, onShareClicked, onItemClicked, onTagClicked, onEventClicked)
        setMedia(post)
        // The navigateInternalLink passed to each bind is used here, not the one given to the
        // constructor.
        setClickListener(post.link?.url, navigateInternalLink, sendEventToFirebase)
    }

    private fun setClickListener(url: String?, navigateInternalLink: ((url: String) -> Unit)?, sendFirebaseEvent: (String, List<Pair<String, String>>) -> Unit) {
        // Setting the listener on every bind replaces the previous one, so a recycled view opens
        // the current post's URL. When the URL is null, a click does nothing.
        articleImage.setOnClickListener {
            if (url != null) {
                sendFirebaseEvent("article_link_open", listOf(Pair("url", url)))
                if (url.startsWith("bandbond://",true) ?: false || url.startsWith("https://app.fanclub.example/",true) == true) {
                    // navigate internally
                    navigateInternalLink?.invoke(url)
                } else {
                    try {
                        // If no installed app can handle the URL, the ActivityNotFoundException is
                        // logged and the click is otherwise ignored.
                        ContextCompat.startActivity(itemView.context, Intent(Intent.ACTION_VIEW, Uri.parse(url)), null)
                    } catch (e: ActivityNotFoundException) {
                        Timber.w(e, "No activity found to open url")
                    }
                }
            }
        }
    }

    private fun setMedia(post: PostRemoteEntity) {
        Timber.d("set media for post: ${post.text}")
        // Without a link, the image and caption views are hidden.
        if (post.link == null) {
            // Clearing cancels any load still pending on this recycled view, so an earlier post's
            // image cannot land here.
            GlideApp.with(itemView).clear(articleImage)
            articleImage.visibility = View.GONE
            setSourceText(null)
            setLinkTitle(null)
            linkImage.visibility = View.GONE
            linkArrow.visibility = View.GONE
        } else {
            articleImage.visibility = View.VISIBLE
            // Both callbacks return false, so Glide still puts the loaded image, or the error
            // drawable, into articleImage itself.
            GlideApp.with(itemView)
                    .load(getOriginalImagePath(post.link!!.image))
                    .error(R.drawable.link_post_icon_dark_large)
                    .listener(object : RequestListener<Drawable> {
                        // The captions are filled on failure too, so a link with a broken image
                        // still shows its domain and title.
                        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                            setSourceText(post.link)
                            setLinkTitle(post.link?.title)
                            setLinkIcon(post.link)
                            return false
                        }

                        override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                            setSourceText(post.link)
                            setLinkTitle(post.link?.title)
                            setLinkIcon(post.link)
                            return false
                        }
                    })
                    .into(articleImage)
            Timber.d("set media link image")
            // White text and tints are set again on every bind that has a link, to stand out
            // against the almost-black background below.
            textTitle.setTextColor(Color.WHITE)
            textLink.setTextColor(Color.WHITE)

            view.findViewById<ImageView>(R.id.linkArrow).setColorFilter(Color.argb(255,255,255,255))
            view.findViewById<ImageView>(R.id.linkImage).setColorFilter(Color.argb(255,255,255,255))
            view.findViewById<View>(R.id.linkTextBackground).setBackgroundResource(R.color.colorAlmostBlack)
        }
    }

    private fun setSourceText(link: LinkModel?) {
        if (link == null) {
            textLink.visibility = View.GONE
        } else {
            // The label is derived from the URL, and the view is hidden when the helper returns
            // null or blank text.
            val linkLabelText = convertUrlToPostLinkTitle(link.url)
            textLink.text = linkLabelText
            textLink.visibility = if (linkLabelText.isNullOrBlank()) View.GONE else View.VISIBLE
        }
    }

    private fun setLinkTitle(title: String?) {
        // Only a null title hides the container; an empty string still shows it.
        if (title == null) {
            titleContainer.visibility = View.GONE
        } else {
            textTitle.text = title
            titleContainer.visibility = View.VISIBLE
        }
    }

    private fun setLinkIcon(link: LinkModel?) {
        // When the title container is hidden, the icon and arrow keep whatever visibility they
        // already had.
        if(titleContainer.visibility == View.VISIBLE) {
            if (link != null) {
                linkImage.visibility = View.VISIBLE
                linkArrow.visibility = View.VISIBLE
                // null when the link has no url
                val isBandbondLink = link.url?.let { it.startsWith("bandbond://", true) || it.startsWith("https://app.fanclub.example/", true) }
                val imageResource: Int = if (isBandbondLink == true) {
                    R.drawable.social_bandbond
                } else if (isBandbondLink == false) {
                    R.drawable.globe
                } else {
                    linkImage.visibility = View.GONE
                    linkArrow.visibility = View.GONE
                    -1
                }
                // -1 means no icon is loaded, and the icon and arrow were already hidden above.
                if (imageResource != -1)
                    GlideApp.with(itemView).load(imageResource).into(linkImage)
            } else {
                linkImage.visibility = View.GONE
                linkArrow.visibility = View.GONE
            }
        }
    }

}

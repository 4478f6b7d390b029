/*
 * Binds a feed post that carries an imported link into a list row, adding a link preview of
 * article image, source domain, title and source icon on top of the header and body set up through
 * BasePostViewHolder. Each bind first copies the preview views from the binding into fields, then
 * either loads the image with Glide or hides the whole preview. The domain, title and icon are
 * filled only from Glide's success or failure callback, so they appear once the image request
 * ends. Tapping the image logs an event, then opens the link in-app or through an external
 * activity.
 */
package se.dorvivia.bandbond.ui.viewholders

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.domain.models.LinkModel
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity
import se.dorvivia.bandbond.databinding.PostItemImportedWLinksBinding
import se.dorvivia.bandbond.ui.utils.GlideApp
import se.dorvivia.bandbond.utils.convertUrlToPostLinkTitle
import se.dorvivia.bandbond.utils.getOriginalImagePath
import timber.log.Timber

class PostImportedLinkViewHolder(
    val binding: PostItemImportedWLinksBinding,
    onMoreOptionClicked: (PostRemoteEntity, Int) -> Unit,
    val sendEventToFirebase: (String, List<Pair<String, Any>>) -> Unit,
    navigateInternalLink: ((String) -> Unit)?
) : BasePostViewHolder(
    binding.root,
    onMoreOptionClicked,
    sendEventToFirebase,
    navigateInternalLink
) {

    /**
     * These lateinit fields are assigned only inside bind, so every private helper below must run
     * after that assignment or it throws UninitializedPropertyAccessException.
     */
    private lateinit var articleImage: ImageView
    private lateinit var linkImage: ImageView
    private lateinit var textLink: TextView
    private lateinit var textTitle: TextView
    private lateinit var titleContainer: View
    private lateinit var linkArrow: ImageView

    fun bind(
        position: Int,
        post: PostRemoteEntity,
        onItemClicked: (PostRemoteEntity) -> Unit,
        postLayout: Int,
        onSharePostClick: (item: PostRemoteEntity) -> Unit,
        navigateInternalLink: ((String) -> Unit)?
    ) {
        super.bind(post, onItemClicked, position, postLayout, onSharePostClick)

        resetHeader()
        setHeaderImage(post)
        setHeaderTitles(post.author)
        setHeaderIsVerified(post.author)
        setDate(post.posted)

        setTextContent(binding.txtContent, post.text)

        with(binding.txtContent.contentHeader) {
            if (!post.title.isNullOrBlank()) {
                visibility = View.VISIBLE
                text = post.title
            } else {
                visibility = View.GONE
            }
        }

        // Inside this block the binding's properties shadow same-named fields, so the qualified
        // this is needed to assign linkImage, titleContainer and linkArrow to the holder rather
        // than to themselves.
        with(binding.includedLinkImage) {
            articleImage = imgLinkMedia
            this@PostImportedLinkViewHolder.linkImage = linkImage
            textLink = txtLinkDomain
            textTitle = articleTitle
            this@PostImportedLinkViewHolder.titleContainer = titleContainer
            this@PostImportedLinkViewHolder.linkArrow = linkArrow
        }

        Timber.d("Post link: ${post.link}")

        // Media and click handling are set up when the post has a link, and cleared when it has none.
        val link = post.link
        // The click handler is attached at once, so a tap works before the image finishes loading,
        // while the preview text waits for the Glide callbacks in setMedia.
        if (link != null) {
            setMedia(post)
            setClickListener(link.url, navigateInternalLink, sendEventToFirebase)
        } else {
            // Every preview part is hidden and the old listener removed, since a recycled row may
            // still carry the previous post's preview and handler.
            setMedia(post)
            setSourceText(null)
            setLinkTitle(null)
            articleImage.setOnClickListener(null)
        }
    }

    private fun setClickListener(
        url: String?,
        navigateInternalLink: ((String) -> Unit)?,
        sendFirebaseEvent: (String, MutableList<Pair<String, String>>) -> Unit
    ) {
        // The event is sent before navigating, so a tap is logged even when nothing can open the
        // url; a null url makes the tap do nothing.
        articleImage.setOnClickListener {
            url?.let {
                sendFirebaseEvent(
                    "article_link_open", mutableListOf(
                        Pair("url", url)
                    )
                )
                if (it.startsWith("bandbond://", true)) {
                    navigateInternalLink?.invoke(it)
                } else {
                    // ActivityNotFoundException is caught and logged, so a url no installed app
                    // can handle does not crash the tap.
                    try {
                        ContextCompat.startActivity(itemView.context, Intent(Intent.ACTION_VIEW, Uri.parse(it)), null)
                    } catch (e: ActivityNotFoundException) {
                        Timber.w(e, "No activity found to open url")
                    }
                }
            }
        }
    }

    private fun setMedia(post: PostRemoteEntity) {
        when {
            post.link == null -> {
                // Clearing cancels any load still pending from the row's previous post, so it
                // cannot later draw into this hidden view.
                GlideApp.with(itemView).clear(articleImage)
                articleImage.visibility = View.GONE
            }
            else -> {
                articleImage.visibility = View.VISIBLE
                val arImage = post.link

                // The error drawable stands in for a failed image, and both callbacks fill the
                // same text and icon, so the details show either way.
                GlideApp.with(itemView)
                    .load(getOriginalImagePath(arImage.image))
                    .error(R.drawable.link_post_icon_dark_large)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: com.bumptech.glide.request.target.Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            setSourceText(arImage)
                            setLinkTitle(arImage.title)
                            setLinkIcon(arImage)
                            // Returning false lets Glide go on to put the error drawable into the
                            // target itself.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: com.bumptech.glide.request.target.Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            setSourceText(arImage)
                            setLinkTitle(arImage.title)
                            setLinkIcon(arImage)
                            return false
                        }
                    })
                    .into(articleImage)
            }
        }
    }

    private fun setSourceText(arImage: LinkModel?) {
        when {
            arImage == null -> {
                textLink.visibility = View.GONE
            }
            else -> {
                val sourceText = convertUrlToPostLinkTitle(arImage.url)
                textLink.text = sourceText
                // A url that converts to a blank string hides the domain line.
                textLink.visibility = if (sourceText.isBlank()) View.GONE else View.VISIBLE
            }
        }
    }

    private fun setLinkTitle(title: String?) {
        when {
            // Only null hides the title block; an empty title still shows the container with no
            // text, which setLinkIcon then treats as visible.
            title == null -> {
                titleContainer.visibility = View.GONE
            }
            else -> {
                Timber.d("Link title: $title")
                textTitle.text = title
                titleContainer.visibility = View.VISIBLE
            }
        }
    }

    private fun setLinkIcon(link: LinkModel?) {
        // With the title block hidden the icon and arrow are not touched, so they keep whatever
        // state the row already had.
        if (titleContainer.visibility == View.VISIBLE) {
            when {
                link == null -> {
                    linkImage.visibility = View.GONE
                    linkArrow.visibility = View.GONE
                }
                else -> {
                    linkImage.visibility = View.VISIBLE
                    linkArrow.visibility = View.VISIBLE
                    val sourceLetter = when (link.url?.contains("musicnet.example", true)) {
                        true -> R.drawable.social_bandbond
                        false -> R.drawable.globe
                        null -> {
                            linkImage.visibility = View.GONE
                            linkArrow.visibility = View.GONE
                            return
                        }
                    }

                    GlideApp.with(itemView)
                        .load(sourceLetter)
                        .into(linkImage)
                }
            }
        }
    }
}

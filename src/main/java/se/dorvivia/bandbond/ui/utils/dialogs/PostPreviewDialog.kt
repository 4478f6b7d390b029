/*
 * Shows a read-only preview of one post in a dialog. onCreate inflates the view binding, caches
 * the header views, then fills the header, the visual area and the text. Each header piece asks
 * PostUIHelper what to show (icon, color, titles, verified flag, date) and hides its view when the
 * answer is null or false. The visual area shows only the first media item as an image or video,
 * or falls back to the link image. Video goes through the injected VideoPlayerUtil and is paused
 * on dismiss.
 */
package se.dorvivia.bandbond.ui.utils.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity
import se.dorvivia.bandbond.databinding.DialogPostPreviewBinding
import se.dorvivia.bandbond.ui.utils.GlideApp
import se.dorvivia.bandbond.ui.utils.VideoPlayerUtil
import se.dorvivia.bandbond.utils.getOriginalImagePath
import se.dorvivia.bandbond.utils.getThumbnailPath
import se.dorvivia.bandbond.utils.calculateCorrectHeight
import se.dorvivia.bandbond.utils.PostUIHelper

/**
 * Show a dialog to preview a post
 */

class PostPreviewDialog(
    context: Context,
    private val post: PostRemoteEntity,
    private val videoPlayerUtil: VideoPlayerUtil
) : Dialog(context) {

    /**
     * Assigned only in onCreate; every setter below reads it or the cached views, so none of them
     * may run before onCreate.
     */
    private lateinit var binding : DialogPostPreviewBinding

    private lateinit var postHeaderIcon: ImageView
    private lateinit var postHeaderTitle: TextView
    private lateinit var postHeaderSubTitle: TextView
    private lateinit var postDate: TextView
    private lateinit var postHeaderVerifiedIcon: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding the dialog
        binding = DialogPostPreviewBinding.inflate(LayoutInflater.from(context), null, false)
        setContentView(binding.root)

        // The header sub-binding is typed nullable, so each access asserts it with !!; this
        // requires the inflated layout to contain the header.
        postHeaderIcon = binding.postHeader!!.imgPostHeaderIcon
        postHeaderTitle = binding.postHeader!!.txtHeaderTitle
        postHeaderSubTitle = binding.postHeader!!.txtHeaderSubtitle
        postDate = binding.txtPostDate

        binding.postHeader!!.headerMoreOptions.visibility = View.GONE
        postHeaderVerifiedIcon = binding.postHeader!!.imgVerified

        // The three steps write to separate views, except that setVisualContent may change the
        // content's maxLines while setTextContent sets its text, so their order does not change
        // the result.
        setHeader(post)
        setVisualContent(post)
        setTextContent(post)

    }
    private fun setHeader(post: PostRemoteEntity) {
        setHeaderImage(post)
        setHeaderColor(post)
        setHeaderTitles(post)
        setHeaderIsVerified(post)
        setPostDate(post)
    }

    /**
     * PostUIHelper's answer has three cases: null means no special image, -1 means hide the icon,
     * and any other value is used directly as a drawable resource id.
     */
    private fun setHeaderImage(post: PostRemoteEntity) {
        // All special posts are handled HERE
        when (val headerImage = PostUIHelper.setHeaderImage(post)) {
            null -> {
                // no special image, so load the author's avatar if there is an author
                if (post.author != null) {
                    // The author's image is loaded as a "96sq" thumbnail and circle-cropped, with
                    // avatar_white shown if loading fails; with no author the icon keeps its
                    // layout visibility.
                    val circleImageRequest =
                        (GlideApp.with(context)
                            .load(getThumbnailPath("96sq", post.author!!.image))
                            .circleCrop())
                            .error(R.drawable.avatar_white)
                    circleImageRequest.into(postHeaderIcon)
                    postHeaderIcon.visibility = View.VISIBLE
                }
            }
            -1     -> postHeaderIcon.visibility = View.GONE
            else   -> {
                postHeaderIcon.visibility = View.VISIBLE
                postHeaderIcon.setImageResource(headerImage)
            }
        }
    }
    /**
     * The helper returns a color resource id, not a resolved color. It is matched against resource
     * ids below and only resolved with ContextCompat.getColor for the background.
     */
    private fun setHeaderColor(post: PostRemoteEntity) {
        // Set the color of post header
        val color: Int = PostUIHelper.setHeaderResourceColors(post)
        val whiteColor: Int = ContextCompat.getColor(context, R.color.colorWhite)
        when (color) {
            // On the almost-black header only the title turns white. On red the subtitle, date and
            // verified badge are also switched to white; any other color keeps the layout's text
            // colors.
            R.color.colorAlmostBlack  -> postHeaderTitle.setTextColor(whiteColor)
            R.color.colorBandbondRed -> {
                postHeaderTitle.setTextColor(whiteColor)
                postHeaderSubTitle.setTextColor(whiteColor)
                postDate.setTextColor(whiteColor)

                postHeaderVerifiedIcon.setImageResource(R.drawable.official_badge_white)
            }
            else -> null
        }
        binding.postHeader!!.root.setBackgroundColor(ContextCompat.getColor(context, color))

    }

    private fun setHeaderTitles(post: PostRemoteEntity) {
        // The result is a nullable pair of nullable strings: a null pair hides both lines,
        // otherwise each line is shown or hidden on its own.
        val titles = PostUIHelper.setHeaderTitles(post.author)

        when (titles) {
            null -> {
                postHeaderTitle.visibility = View.GONE
                postHeaderSubTitle.visibility = View.GONE
            }
            else -> {
                if (titles.first != null) {
                    postHeaderTitle.text = titles.first
                    postHeaderTitle.visibility = View.VISIBLE
                } else {
                    postHeaderTitle.visibility = View.GONE
                }

                if (titles.second != null) {
                    postHeaderSubTitle.text = titles.second
                    postHeaderSubTitle.visibility = View.VISIBLE
                } else {
                    postHeaderSubTitle.visibility = View.GONE
                }
            }
        }
    }

    private fun setHeaderIsVerified(post: PostRemoteEntity) {
        if (PostUIHelper.setHeaderIsVerified(post.author)) {
            postHeaderVerifiedIcon.visibility = View.VISIBLE
        } else {
            postHeaderVerifiedIcon.visibility = View.GONE
        }
    }

    private fun setPostDate(post: PostRemoteEntity) {
        // A null date string hides the date view; otherwise the formatted text is shown.
        val date: String? = PostUIHelper.setPostDate(post.posted)

        if (date == null) {
            postDate.visibility = View.GONE
        } else {
            postDate.text = date
            postDate.visibility = View.VISIBLE
        }
    }
    private fun setVisualContent(post: PostRemoteEntity) {
        // Only the first media item is shown; without media the link image is shown instead
        val hasMedia = post.media?.isNotEmpty()
        val hasPreviewImg = post.link?.image.isNullOrBlank().not()

        if (hasMedia == null) {
            // no media, so just show the text
        } else {
            if (hasMedia) {
                val mediaType = post.media!![0].type
                // The type is matched as a plain string; audio hides both views, and an unknown
                // type also raises the text limit to 100 lines.
                when(mediaType) {
                    "image" -> {
                        binding.video.visibility = View.GONE
                        binding.imgPost.visibility = View.VISIBLE

                        setImgViewHeight(calculateCorrectHeight(post.media!![0]))

                        setImageContent(post.media!![0].url)
                    }
                    "video" -> {
                        // The image view shows the thumbnail at the same computed height as the
                        // video view and is handed to the player together with the progress
                        // indicator.
                        binding.video.visibility = View.VISIBLE
                        setImgViewHeight(calculateCorrectHeight(post.media!![0]))
                        setImageContent(post.media!![0].thumbnail)
                        // Video
                        setVideoViewHeight(calculateCorrectHeight(post.media!![0]))
                        val videoUrl = post.media!![0].url
                        videoPlayerUtil.playPreviewVideo(
                            binding.video,
                            videoUrl,
                            binding.progressLoadState,
                            binding.imgPost
                        )
                    }
                    "audio" -> {
                        binding.video.visibility = View.GONE
                        binding.imgPost.visibility = View.GONE
                    }
                    else -> {
                        binding.video.visibility = View.GONE
                        binding.imgPost.visibility = View.GONE

                        binding.txtContent.maxLines = 100
                    }
                }
            } else if (hasPreviewImg) {
                // show the external image link
                binding.video.visibility = View.GONE
                // No height is set on this branch, so the image keeps its layout height.
                binding.imgPost.visibility = View.VISIBLE
                setImageContent(post.link?.image)

            } else {
                binding.video.visibility = View.GONE
                binding.imgPost.visibility = View.GONE

                binding.txtContent.maxLines = 100
            }
        }
    }


    private fun setImageContent(imgUrl: String?) {
        // The let block yields null only when imgUrl is null, which makes the run block hide the
        // image view. Glide's into returns a non-null target, so a given URL skips the hiding,
        // even if loading later fails and shows the broken-image drawable.
        Unit.let {
            if (imgUrl == null) {
                null
            } else {
                (GlideApp.with(context)
                    .load(getOriginalImagePath(imgUrl))
                    .error(R.drawable.ic_baseline_broken_image_24))
                    .into(binding.imgPost)
            }
        } ?: run {
            binding.imgPost.visibility = View.GONE
        }

    }

    private fun setTextContent(post: PostRemoteEntity) {
        // A null text leaves whatever text the layout already has.
        post.text?.let { binding.txtContent.text = it }
    }

    private fun setImgViewHeight(height: Float) {
        // ImgView
        val layoutParams = binding.imgPost.layoutParams
        // toInt truncates toward zero, so a computed 412.9 becomes 412 pixels. Assigning the
        // params back makes the view apply the new height.
        layoutParams.height = height.toInt()
        binding.imgPost.layoutParams = layoutParams
    }

    private fun setVideoViewHeight(height: Float) {
        val layoutParams = binding.video.layoutParams
        layoutParams.height = height.toInt()
        // Same height handling as for the image view, applied to the video view.
        binding.video.layoutParams = layoutParams
    }

    override fun dismiss() {
        // Playback is only paused here, after the dialog is dismissed; the player itself is not
        // released.
        super.dismiss()

        // pause the video playback
        videoPlayerUtil.pauseVideo()
    }
}

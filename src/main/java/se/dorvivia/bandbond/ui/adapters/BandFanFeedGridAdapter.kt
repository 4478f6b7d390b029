/*
 * Shows paged posts as grid tiles. Each tile is one of three things: a square thumbnail of the
 * post's first media item, the image of a linked page, or the post text shown as a quote. On top
 * of that it can show a play icon, like and comment counts, and the author's name.
 * onCreateViewHolder inflates a tile. onBindViewHolder takes the loaded item and passes it, with
 * the click callback and the shared touch listener, to the holder's bind, which sets the listeners
 * and then runs its four setters in order. Each setter sets visibility in both directions, because
 * a recycled tile would otherwise keep the previous post's state.
 */
package se.dorvivia.bandbond.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity
import se.dorvivia.bandbond.databinding.GridItemExploreBinding
import se.dorvivia.bandbond.databinding.IncludableGridItemInteractionBarBinding
import se.dorvivia.bandbond.ui.utils.GlideApp
import se.dorvivia.bandbond.ui.utils.GlideRequests
import se.dorvivia.bandbond.ui.utils.GridOnTouchListener
import se.dorvivia.bandbond.utils.getOriginalImagePath
import se.dorvivia.bandbond.utils.getThumbnailPath

class BandFanFeedGridAdapter(
    private val onItemClicked: (PostRemoteEntity) -> Unit,
    private val gridOnTouchListener: GridOnTouchListener
) :
    PagingDataAdapter<PostRemoteEntity, BandFanFeedGridAdapter.BandFanFeedGridItemViewHolder>(
        DIFF_CALLBACK
    ) {

    companion object {
        /**
         * Paging diffs by id first, to match tiles across loads. It then compares with ==, so
         * whatever equality PostRemoteEntity defines decides whether a matched tile is rebound.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PostRemoteEntity>() {
            override fun areItemsTheSame(
                oldItem: PostRemoteEntity,
                newItem: PostRemoteEntity
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: PostRemoteEntity,
                newItem: PostRemoteEntity
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onBindViewHolder(holder: BandFanFeedGridItemViewHolder, position: Int) {
        try {
            // With placeholders enabled, getItem returns null for a page that is not loaded yet.
            // Binding is then skipped, so the tile keeps whatever it showed before.
            val curItem = getItem(position)
            if (curItem != null) {
                holder.bind(curItem, onItemClicked, gridOnTouchListener)
            }
        } catch (e: IndexOutOfBoundsException) {
            // Position no longer valid; skip binding
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BandFanFeedGridItemViewHolder {
        // attachToParent is false because RecyclerView attaches the item view itself.
        val binding = GridItemExploreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BandFanFeedGridItemViewHolder(binding)
    }

    inner class BandFanFeedGridItemViewHolder(private val binding: GridItemExploreBinding):
            RecyclerView.ViewHolder(binding.root) {
        /**
         * Set on every bind to the post shown last. Reading it before the first bind throws,
         * because it is lateinit.
         */
        lateinit var post: PostRemoteEntity

        fun bind(post: PostRemoteEntity, onItemClicked: (PostRemoteEntity) -> Unit,
                 gridOnTouchListener: GridOnTouchListener) {
            // The listeners are reset on every bind so that a recycled tile reports the post it
            // now shows. The lambda captures the bind parameter, not the field.
            binding.root.setOnClickListener {
                onItemClicked(post)
            }
            binding.root.setOnTouchListener(gridOnTouchListener)

            this.post = post

            setMedia(post)

            setPlayIcon(post, binding.imgPlayIcon)

            setSmallInteractionBar(post, binding.includedSmallInteraction)

            setPosterName(post, binding.txtArtistName)
        }

        private fun setMedia(post: PostRemoteEntity) {
            // Only the first media entry counts. For example, with media [video with thumbnail T,
            // image U], the tile loads T. An empty or null list gives null and moves on to the
            // fallbacks below.
            val postMedia: String? = if (!post.media.isNullOrEmpty()) {
                if (post.media[0].type == "video") {
                    post.media[0].thumbnail.toString()
                } else {
                    post.media[0].url.toString()
                }
            } else {
                null
            }
            // The Glide requests are tied to the item view's context.
            val requests: GlideRequests = GlideApp.with(itemView.context)

            // The order of precedence is media, then the link image, then the text quote.
            if (postMedia == null) {
                if (post.link != null) {
                    binding.postImage.visibility = View.VISIBLE
                    binding.grpQuote.visibility = View.GONE

                    // A link post shows its full-size link image, not a thumbnail, and falls back
                    // to the link icon if loading fails.
                    requests.load(getOriginalImagePath(post.link.image))
                        .error(R.drawable.link_post_icon_dark)
                        .centerCrop()
                        .into(binding.postImage)
                } else {
                    // A text-only post hides the image and shows the quote group with the post
                    // text.
                    val toHide = binding.postImage
                    toHide.visibility = View.GONE

                    val toShow = binding.grpQuote
                    toShow.visibility = View.VISIBLE

                    binding.txtQuote.text = post.text
                }
            } else {
                val toShow = binding.postImage
                toShow.visibility = View.VISIBLE

                val toHide = binding.grpQuote
                toHide.visibility = View.GONE

                // Asks getThumbnailPath for the "180sq" variant of the chosen media path, crops it
                // to fill the tile, and shows a broken-image icon on failure.
                requests.load(getThumbnailPath("180sq", postMedia))
                    .centerCrop()
                    .error(R.drawable.ic_baseline_broken_image_24)
                    .into(binding.postImage)
            }
        }

        private fun setPlayIcon(post: PostRemoteEntity, imageView: ImageView) {
            // The icon shows when either the post type or its first media entry is "video". For
            // example, a post of type "image" whose first media entry is a video still gets the
            // icon.
            if (post.type == "video") {
                imageView.visibility = View.VISIBLE
            } else {
                if (post.media?.isNotEmpty() == true &&
                    post.media[0].type == "video") {

                    imageView.visibility = View.VISIBLE
                } else {
                    imageView.visibility = View.GONE
                }
            }
        }

        private fun setSmallInteractionBar(post: PostRemoteEntity,
                                           smallInteractionBar: IncludableGridItemInteractionBarBinding) {
            // The bar is hidden when there is no interaction data or both counts are zero.
            // Otherwise each count shows only when it is non-zero. For example, numLikes 3 and
            // numComments 0 shows the bar with "3" likes and the comment count hidden.
            val interaction = post.interaction
            if (interaction == null) {
                smallInteractionBar.root.visibility = View.GONE
                return
            }
            if (interaction.numLikes == 0 &&
                interaction.numComments == 0) {

                smallInteractionBar.root.visibility = View.GONE
            } else {
                smallInteractionBar.root.visibility = View.VISIBLE

                val txtLikes = smallInteractionBar.txtSmallLikes
                val txtComments = smallInteractionBar.txtSmallComment

                if (interaction.numLikes == 0) {
                    txtLikes.visibility = View.GONE
                } else {
                    txtLikes.text = interaction.numLikes.toString()
                    txtLikes.visibility = View.VISIBLE
                }

                if (interaction.numComments == 0) {
                    txtComments.visibility = View.GONE
                } else {
                    txtComments.text = interaction.numComments.toString()
                    txtComments.visibility = View.VISIBLE
                }
            }
        }

        private fun setPosterName(postRemoteEntity: PostRemoteEntity, txtPosterName: TextView) {
            // The name shows only when the author and the name are both present and the name is
            // not blank. A name of "  " hides the field just as null does.
            val name = postRemoteEntity.author?.name
            if (name != null) {
                if (name.isBlank()) {
                    txtPosterName.visibility = View.GONE
                } else {
                    txtPosterName.text = name
                    txtPosterName.visibility = View.VISIBLE
                }
            } else {
                txtPosterName.visibility = View.GONE
            }
        }
    }
}

/*
 * Shows a paged grid of posts for one profile, each cell holding a square image or a text quote, a
 * small like and comment bar, an optional play icon and, on band profiles, the author's initials.
 * PagingDataAdapter supplies posts, diffed by DIFF_CALLBACK, to onBindViewHolder, which passes
 * each loaded post to GridItemViewHolder.bind along with the click callback and the shared touch
 * listener. The profile given to the adapter goes into every holder and decides whether initials
 * may appear.
 */
package se.dorvivia.bandbond.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.domain.models.profiles.Profile
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity
import se.dorvivia.bandbond.databinding.GridItemProfileBinding
import se.dorvivia.bandbond.databinding.IncludableGridItemInteractionBarBinding
import se.dorvivia.bandbond.ui.utils.GlideApp
import se.dorvivia.bandbond.ui.utils.GridOnTouchListener
import se.dorvivia.bandbond.utils.getOriginalImagePath
import se.dorvivia.bandbond.utils.getThumbnailPath
import timber.log.Timber

/**
 * The callback, the touch listener and the profile are the same for every cell and are fixed for
 * the adapter's life.
 */
class GridFeedPagingDataAdapter(
    private val onItemClicked: (post: PostRemoteEntity) -> Unit,
    private val gridOnTouchListener: GridOnTouchListener,
    private val profile: Profile
) : PagingDataAdapter<PostRemoteEntity, GridFeedPagingDataAdapter.GridItemViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridItemViewHolder {
        val binding = GridItemProfileBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return GridItemViewHolder(binding, profile)
    }

    override fun onBindViewHolder(holder: GridItemViewHolder, position: Int) {
        try {
            // getItem can return null for a slot that is not loaded yet; such a cell is not bound
            // and keeps what the recycled holder last showed.
            getItem(position)?.let {
                holder.bind(it, onItemClicked, gridOnTouchListener)
            }
        } catch (exception: IndexOutOfBoundsException) {
            // ignored
        }
    }

    companion object {
        /**
         * Posts are matched by id, so an edited post keeps its cell and is rebound when == on the
         * old and new entity is false.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PostRemoteEntity>() {
            override fun areItemsTheSame(oldItem: PostRemoteEntity, newItem: PostRemoteEntity): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: PostRemoteEntity, newItem: PostRemoteEntity): Boolean {
                return oldItem == newItem
            }
        }
    }

    class GridItemViewHolder(private val binding: GridItemProfileBinding, private val profile: Profile) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Set on each bind call; reading it before the first bind throws
         * UninitializedPropertyAccessException.
         */
        lateinit var post: PostRemoteEntity

        fun bind(
            post: PostRemoteEntity,
            onItemClicked: (post: PostRemoteEntity) -> Unit,
            gridOnTouchListener: GridOnTouchListener
        ) {
            this.post = post
            setMedia(post)
            setSmallInteractionBar(post, binding.gridInteraction)
            binding.root.setOnClickListener {
                onItemClicked(post)
            }
            binding.root.setOnTouchListener(gridOnTouchListener)

            Timber.d("Profile type: " + profile.type)

            // Initials appear only on a band profile, for an author of type "artist" whose
            // non-blank name yields initials; every other path hides the group, so a recycled cell
            // never keeps stale initials.
            if (profile.type == "band" && !post.author?.name.isNullOrBlank()) {
                val initials = getArtistInitials(post.author?.name)
                if (initials.isBlank()) {
                    binding.grpTxtArtistName.visibility = View.GONE
                } else {
                    binding.txtArtistName.text = initials
                    binding.grpTxtArtistName.visibility =
                        if (post.author?.type == "artist") {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                }
            } else {
                binding.grpTxtArtistName.visibility = View.GONE
            }

            Timber.d("Post type: " + post.type)
            // A post of type "video", or any post whose first media item is a video, gets the play
            // icon.
            binding.imgPlayIcon.visibility = if (post.type == "video" || post.media?.firstOrNull()?.type == "video") {
                View.VISIBLE
            } else {
                View.GONE
            }

            // Applies the pending binding changes now rather than on the next frame, so the cell
            // is complete before layout.
            binding.executePendingBindings()
        }

        private fun getArtistInitials(artistName: String?): String {
            // regex to find the first letter of the first two words of the name
            // Will not cover more than two names; a third name part is ignored.
            if (artistName.isNullOrBlank()) {
                return ""
            }
            // Group 1 is the first letter and group 2 a letter right after a space; because the
            // middle part is greedy, group 2 comes from the last such space reachable without
            // crossing a dot. "Jane Doe" gives "JD", while "Cher" has no space, finds no match and
            // returns an empty string, which hides the initials.
            val regex = Regex("([a-zA-Z])[^.]* ([a-zA-Z]).*?\\b")
            val matcher: MatchResult? = regex.find(artistName.trim())

            var initials = ""
            if (matcher != null && matcher.groups.size == 2) {
                initials = matcher.groups[1]?.value ?: ""
            } else if (matcher != null && matcher.groups.size == 3) {
                initials = (matcher.groups[1]?.value ?: "") + (matcher.groups[2]?.value ?: "")
            }
            return initials
        }

        private fun setMedia(post: PostRemoteEntity) {
            var url: String? = null
            if (post.media != null && post.media!!.isNotEmpty()) {
                // Only the first media item is used; for a video its thumbnail is loaded instead
                // of the video url.
                url = if (post.media!![0].type == "video") {
                    post.media!![0].thumbnail.toString()
                } else {
                    post.media!![0].url.toString()
                }
            }

            val glideRequest = GlideApp.with(itemView.context)
            // With no media, a link post shows the link's full image, with a link icon on failure,
            // and a post with neither shows its text as a quote; each branch sets both views so a
            // recycled cell is reset.
            if (url == null) {
                if (post.link != null) {
                    binding.postImage.visibility = View.VISIBLE
                    binding.grpQuote.visibility = View.GONE
                    glideRequest
                        .load(getOriginalImagePath(post.link!!.image))
                        .error(R.drawable.link_post_icon_dark)
                        .centerCrop()
                        .into(binding.postImage)
                } else{
                    binding.postImage.visibility = View.GONE
                    binding.grpQuote.visibility = View.VISIBLE
                    binding.txtQuote.text = post.text
                }

            } else {
                binding.postImage.visibility = View.VISIBLE
                binding.grpQuote.visibility = View.GONE
                // Media images load through the "180sq" thumbnail path and are cropped to fill the
                // square cell.
                glideRequest
                    .load(getThumbnailPath("180sq", url))
                    .centerCrop()
                    .error(R.drawable.ic_baseline_broken_image_24)
                    .into(binding.postImage)
            }
        }

        private fun setSmallInteractionBar(post: PostRemoteEntity, smallInteractionBar: IncludableGridItemInteractionBarBinding) {
            // For example a standard post with 3 likes and 0 comments shows the bar with "3" and
            // hides the comment count.
            if (post.type == "standard" && post.interaction != null && (post.interaction?.numLikes != 0 || post.interaction?.numComments != 0)) {
                smallInteractionBar.root.visibility = View.VISIBLE
                val txtLikes = smallInteractionBar.txtSmallLikes
                val txtComment = smallInteractionBar.txtSmallComment
                if (post.interaction?.numLikes == null || post.interaction?.numLikes == 0) {
                    txtLikes.visibility = View.GONE
                } else {
                    txtLikes.text = post.interaction?.numLikes?.toString() ?: "0"
                    txtLikes.visibility = View.VISIBLE
                }

                if (post.interaction?.numComments == null || post.interaction?.numComments == 0) {
                    txtComment.visibility = View.GONE
                } else {
                    txtComment.text = post.interaction?.numComments?.toString() ?: "0"
                    txtComment.visibility = View.VISIBLE
                }
            } else {
                smallInteractionBar.root.visibility = View.GONE
            }
        }
    }
}

/*
 * Pages through a post's media, creating an image or a video holder for each item according to its
 * type string. It forwards view attach and detach to the listener: attached images are registered
 * for zoom and attached videos are played, and detach reverses both. Every holder created is also
 * kept in storedViews so callers can look one up by adapter position. autoPlay is read only when a
 * video holder is created, so changing it affects only holders made afterwards.
 */
package se.dorvivia.bandbond.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.domain.models.MediaTypeModel
import se.dorvivia.bandbond.databinding.MediaTypeVideoBinding
import se.dorvivia.bandbond.ui.interfaces.PostMediaViewPagerAdapterListener
import se.dorvivia.bandbond.ui.viewholders.PostMediaTypeImageViewHolder
import se.dorvivia.bandbond.ui.viewholders.PostMediaTypeVideoViewHolder

class PostMediaViewPagerAdapter(
    private val media: List<MediaTypeModel>,
    private val postMediaViewPagerAdapterListener: PostMediaViewPagerAdapterListener,
    private val viewPageHeight: Float
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holders are added when created and never removed, so lookups must match on each holder's
     * current position, not on list index.
     */
    private val storedViews: MutableList<RecyclerView.ViewHolder> = mutableListOf()
    /**
     * Holds the video holder last attached, or last found by getCurrentVideoViewHolderByPos.
     */
    var currentVideoViewHolder: PostMediaTypeVideoViewHolder? = null
    var autoPlay = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // getItemViewType returns layout ids as view types, so for images the viewType is itself
        // the layout that gets inflated.
        return when (viewType) {
            R.layout.media_type_image -> {
                val view = layoutInflater.inflate(viewType, parent, false)
                PostMediaTypeImageViewHolder(view).also {
                    storedViews.add(it)
                }
            }
            R.layout.media_type_video -> {
                val binding = MediaTypeVideoBinding.inflate(layoutInflater, parent, false)
                PostMediaTypeVideoViewHolder(
                    binding,
                    postMediaViewPagerAdapterListener,
                    autoPlay
                ).also {
                    storedViews.add(it)
                }
            }
            else -> throw UnsupportedOperationException("Unsupported view")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = media[position]
        // Types other than image and video bind nothing here, because getItemViewType has already
        // thrown for them.
        when (item.type) {
            "image" -> {
                (holder as PostMediaTypeImageViewHolder).bind(item)
            }
            "video" -> {
                (holder as PostMediaTypeVideoViewHolder).bind(item, viewPageHeight)
            }
        }
    }

    override fun getItemCount(): Int = media.size

    /**
     * Maps the type string to a layout id. For example, "video" gives R.layout.media_type_video,
     * which onCreateViewHolder then matches.
     */
    override fun getItemViewType(position: Int): Int {
        val item = media[position]
        return when (item.type) {
            "image" -> {
                R.layout.media_type_image
            }
            "video" -> {
                R.layout.media_type_video
            }
            else -> throw UnsupportedOperationException("Unsupported view")
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)

        if (holder is PostMediaTypeImageViewHolder) {
            postMediaViewPagerAdapterListener.registerZoomy(holder.postImage)
        } else if (holder is PostMediaTypeVideoViewHolder) {
            // Attach starts the video and records its holder. Detach pauses it and clears
            // currentVideoViewHolder only when it is the holder that was recorded.
            postMediaViewPagerAdapterListener.playVideo(holder, false)
            currentVideoViewHolder = holder
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)

        if (holder is PostMediaTypeImageViewHolder) {
            postMediaViewPagerAdapterListener.unregisterZoomy(holder.postImage)
        } else if (holder is PostMediaTypeVideoViewHolder) {
            postMediaViewPagerAdapterListener.pauseVideo(holder)
            if (currentVideoViewHolder === holder) currentVideoViewHolder = null
        }
    }

    fun getCurrentVideoViewHolderByPos(pos: Int): PostMediaTypeVideoViewHolder? {
        // find returns the first stored holder whose absoluteAdapterPosition equals pos. A holder
        // with no position reports RecyclerView.NO_POSITION and can match only that value.
        val view = storedViews.find { it.absoluteAdapterPosition == pos }
        return if (view is PostMediaTypeVideoViewHolder) {
            // A successful lookup also overwrites currentVideoViewHolder, which changes the holder
            // that the detach handling compares against.
            currentVideoViewHolder = view
            currentVideoViewHolder
        } else null
    }

    fun getCurrentImageViewHolderByPos(pos: Int): PostMediaTypeImageViewHolder? {
        // Matches by absoluteAdapterPosition. Null when no holder has that position or when that
        // holder is not an image holder.
        val view = storedViews.find { it.absoluteAdapterPosition == pos }
        return if (view is PostMediaTypeImageViewHolder) view else null
    }
}

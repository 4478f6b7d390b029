/*
 * Shows the media picked for a new post as a grid, with a trailing tile for adding more until ten
 * items exist. Item count and view type both derive from mediaList: positions below its size bind
 * a media holder, and the one position past it binds the add tile. Holders send taps back through
 * the constructor callbacks for remove, add and open. The adapter never changes mediaList itself;
 * after calling removeItem, it redraws from whatever list the field then holds.
 */
package se.dorvivia.bandbond.ui.main.newpost

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.engine.DiskCacheStrategy

import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.databinding.NewPostAddGridItemBinding
import se.dorvivia.bandbond.databinding.NewPostGridItemBinding
import se.dorvivia.bandbond.ui.utils.GlideApp

class NewPostMediaAdapter(
    var mediaList: List<NewPostMediaModel>,
    val removeItem: (NewPostMediaModel) -> Unit,
    val addItem: () -> Unit,
    val onMediaClicked: (item: NewPostMediaModel) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Any position at or past mediaList.size is the add tile. For example, with 3 items, positions
     * 0 to 2 are media and position 3 is the add tile.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            position <= mediaList.size - 1 -> R.layout.new_post_grid_item
            else -> R.layout.new_post_add_grid_item
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        when (viewType) {
            R.layout.new_post_add_grid_item -> {
                val binding = NewPostAddGridItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                viewHolder = NewPostAddViewHolder(binding)
            }
            R.layout.new_post_grid_item -> {
                val binding = NewPostGridItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                viewHolder = NewPostMediaViewHolder(binding)
            }
            else -> {
                // Only the two layout ids returned by getItemViewType reach this branch.
                throw UnsupportedOperationException("Unsupported view")
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is NewPostMediaViewHolder -> {
                holder.bind(mediaList[position])
            }
            is NewPostAddViewHolder -> {
                holder.bind()
            }
        }
    }

    override fun getItemCount(): Int {
        return when {
            // Adds one slot for the add tile while the list does not hold exactly ten items. At
            // exactly ten, the tile is dropped and the count stays 10.
            mediaList.size != 10 -> mediaList.size + 1
            else -> 10
        }
    }

    inner class NewPostMediaViewHolder(val binding: NewPostGridItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(newPostMediaModel: NewPostMediaModel) {
            newPostMediaModel.apply {
                // Disk and memory caching are both off, so the thumbnail is reloaded from
                // mediaImagePath on every bind.
                GlideApp.with(itemView.context)
                    .load(mediaImagePath)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(binding.imgThumbnail)
                // Play icon only for media of type 3
                binding.imgPlayIcon.visibility =
                    if (mediaDataType == 3) View.VISIBLE else View.GONE
                binding.imgRemove.setOnClickListener {
                    removeItem.invoke(newPostMediaModel)
                    // The removal notice is followed by a full refresh, so the remaining positions
                    // and the add tile rebind against the current list.
                    notifyItemRemoved(absoluteAdapterPosition)
                    notifyDataSetChanged()
                }
                binding.imgThumbnail.setOnClickListener {
                    onMediaClicked.invoke(newPostMediaModel)
                }
            }
        }
    }

    inner class NewPostAddViewHolder(val binding: NewPostAddGridItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            // Hides the tile at ten or more items, matching the slot dropped in getItemCount.
            binding.root.visibility =
                if (mediaList.size < 10) View.VISIBLE else View.GONE
            binding.root.setOnClickListener {
                addItem.invoke()
            }
        }
    }
}

/*
 * Shows local media in a grid, where each cell has a thumbnail, an optional duration label, a
 * size-limit overlay and a dimmed look when selected. The adapter holds a plain list that
 * changeDataSet replaces as a whole before redrawing every cell. Tapping a cell flips the selected
 * flag on the shared model, so the selection survives rebinding, and reports the model and its
 * bind-time position to onItemClicked. Items over 500 MB cannot be selected and show a toast
 * instead.
 */
package se.dorvivia.bandbond.ui.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import se.dorvivia.bandbond.databinding.GridItemGalleryBinding
import se.dorvivia.bandbond.ui.main.gallery.GalleryFragment.GalleryMediaModel
import se.dorvivia.bandbond.ui.utils.GlideRequests

/**
 *  Adapter for gallery
 */

class GalleryAdapter(
    private val glide: GlideRequests,
    private var galleryList: List<GalleryMediaModel>,
    private val onItemClicked: (galleryMedia: GalleryMediaModel, position: Int) -> Unit
) : RecyclerView.Adapter<GalleryAdapter.GalleryItemViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GalleryItemViewHolder {
        return GalleryItemViewHolder(
            GridItemGalleryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }


    override fun onBindViewHolder(holder: GalleryAdapter.GalleryItemViewHolder, position: Int) {
        // The position passed on is the one at bind time. Because changeDataSet redraws every
        // cell, these positions stay in step with the list.
        val galleryMediaModel = galleryList[position]
        holder.bind(glide, galleryMediaModel, onItemClicked, position)
    }


    override fun getItemCount(): Int {
        return galleryList.size
    }

    fun changeDataSet(newList: List<GalleryMediaModel>) {
        // The new list is kept by reference, and notifyDataSetChanged rebinds all visible cells.
        this.galleryList = newList
        notifyDataSetChanged()
    }

    /**
     * A ViewHolder describes an item view and metadata about its place within the RecyclerView.
     */
    class GalleryItemViewHolder(private val binding: GridItemGalleryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Reset by setSizeLimit on every bind, so a recycled holder does not keep the previous
         * item's flag. It is read by the click listener and by selectItem.
         */
        private var hasLimit: Boolean = false

        fun bind(
            glide: GlideRequests,
            mediaModel: GalleryMediaModel,
            onItemClicked: (galleryMedia: GalleryMediaModel, position: Int) -> Unit,
            position: Int
        ) {
            loadThumbnail(glide, mediaModel)
            // setSizeLimit must run before selectItem because selectItem leaves alpha alone when
            // hasLimit is set. For example, a 600 MB item keeps alpha 0.3 even if its selected
            // flag is true.
            setSizeLimit(mediaModel.mediaSizeInMb)
            selectItem(mediaModel.selected)
            setDuration(mediaModel.duration)
            binding.galleryImage.setOnClickListener {
                if (hasLimit) {
                    Toast.makeText(itemView.context, "Upload limit is max 500 MB", Toast.LENGTH_SHORT).show()
                } else {
                    // The shared model is changed in place and the alpha is updated at once, so no
                    // adapter notify is needed for the tap.
                    mediaModel.selected = !mediaModel.selected
                    selectItem(mediaModel.selected)
                    onItemClicked(mediaModel, position)
                }
            }
            binding.executePendingBindings()
        }

        private fun setSizeLimit(mediaSizeInMb: Double) {
            // The comparison is strictly greater, so an item of exactly 500.0 MB can still be
            // selected.
            if (mediaSizeInMb > 500) {
                hasLimit = true
                binding.limitBackground.isVisible = true
                binding.galleryImage.alpha = 0.3f
            } else {
                hasLimit = false
                binding.galleryImage.setBackgroundColor(Color.TRANSPARENT)
                binding.limitBackground.isVisible = false
                binding.galleryImage.alpha = 1f
            }
        }

        private fun loadThumbnail(glide: GlideRequests, mediaModel: GalleryMediaModel) {
            // Clearing first stops a recycled cell from showing the previous image or receiving a
            // late load. When mediaImagePath is null, the cell is left empty.
            glide.clear(binding.galleryImage)
            mediaModel.mediaImagePath?.let {
                glide
                    .load(it)
                    .into(binding.galleryImage)
            }
        }

        private fun setDuration(duration: String?) {
            if (duration != null) {
                binding.txtDuration.text = duration
                binding.txtDuration.visibility = View.VISIBLE
            } else {
                binding.txtDuration.visibility = View.GONE
            }
        }

        private fun selectItem(selected: Boolean) {
            if (!hasLimit) {
                // A selected cell is shown at 0.25 alpha and an unselected one at full opacity.
                if (selected) {
                    binding.galleryImage.alpha = 0.25f
                } else {
                    binding.galleryImage.alpha = 1f
                }
            }
        }

    }
}

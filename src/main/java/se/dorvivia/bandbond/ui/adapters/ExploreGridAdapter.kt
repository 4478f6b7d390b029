/*
 * Feeds a paged RecyclerView of explore rows, where each row holds up to nine posts in eight small
 * tiles and one big tile, with the big tile placed on the left or on the right. getItemViewType
 * turns a row's RowType into a layout resource id. onCreateViewHolder inflates the binding for
 * that id, and onBindViewHolder casts the holder back by the same RowType and fills it. Each
 * holder's bind first empties the slots past the row's post count, then fills each slot through
 * the shared helpers setMedia, setArtistName, setPlayIcon and setSmallInteractionBar. Taps on a
 * tile go to onItemClicked with that tile's post, and touches go to the shared
 * gridOnTouchListener.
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
import se.dorvivia.bandbond.data.domain.models.ExploreAdapterData
import se.dorvivia.bandbond.data.domain.models.ExploreAdapterData.RowType
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity
import se.dorvivia.bandbond.databinding.GridItemExploreBinding
import se.dorvivia.bandbond.databinding.IncludableGridItemInteractionBarBinding
import se.dorvivia.bandbond.databinding.ListItemExploreBigLeftBinding
import se.dorvivia.bandbond.databinding.ListItemExploreBigRightBinding
import se.dorvivia.bandbond.ui.utils.GlideRequests
import se.dorvivia.bandbond.ui.utils.GridOnTouchListener
import se.dorvivia.bandbond.utils.getThumbnailPath

/**
 * Every holder shares the three constructor values: onItemClicked receives the post whose tile was
 * tapped, gridOnTouchListener is attached to each filled tile image, and glide both loads and
 * clears the tile images. DIFF_CALLBACK lets the paging library work out which rows changed
 * between pages of data.
 */
class ExploreGridAdapter(
    private val onItemClicked: (PostRemoteEntity) -> Unit,
    private val gridOnTouchListener: GridOnTouchListener,
    private val glide: GlideRequests
) : PagingDataAdapter<ExploreAdapterData, RecyclerView.ViewHolder>(DIFF_CALLBACK) {
    /**
     * viewType is the layout resource id returned by getItemViewType, so these branches must stay
     * in step with that mapping. Any other value throws UnsupportedOperationException, and that
     * includes the -1 returned for a missing item or a missing rowType. Bindings are inflated with
     * attachToParent false because RecyclerView attaches item views itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.list_item_explore_big_left -> {
                val listItemExploreBigLeftBinding =
                    ListItemExploreBigLeftBinding.inflate(inflater, parent, false)
                ExploreGridItemLeftViewHolder(listItemExploreBigLeftBinding)
            }
            R.layout.list_item_explore_big_right -> {
                val listItemExploreBigRightBinding =
                    ListItemExploreBigRightBinding.inflate(inflater, parent, false)
                ExploreGridItemRightViewHolder(listItemExploreBigRightBinding)
            }
            else -> throw UnsupportedOperationException("Unsupported view")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem returns null for a position the paging library has not loaded yet, and that
        // holder is then left exactly as it was.
        val exploreGridItem = getItem(position) ?: return
        when (exploreGridItem.rowType) {
             // The casts depend on getItemViewType having given this position the layout that
             // matches the same rowType. A SQUARE_LEFT row therefore always reaches a left holder.
             // Changing one mapping without the other ends in a ClassCastException.
             RowType.SQUARE_LEFT -> (holder as ExploreGridItemLeftViewHolder).bind(
                exploreGridItem,
                onItemClicked,
                gridOnTouchListener
            )
            RowType.SQUARE_RIGHT -> (holder as ExploreGridItemRightViewHolder).bind(
                exploreGridItem,
                onItemClicked,
                gridOnTouchListener
            )
        }
    }

    /**
     * The layout id itself serves as the view type, so no separate table of type constants is
     * needed. -1 stands for a null item or a null rowType.
     */
    override fun getItemViewType(position: Int): Int {
        val rowData = getItem(position) ?: return -1
        val rowType = rowData.rowType ?: return -1

        return when (rowType) {
            RowType.SQUARE_LEFT -> R.layout.list_item_explore_big_left
            RowType.SQUARE_RIGHT -> R.layout.list_item_explore_big_right
        }
    }

    /**
     * Declared inner so bind can call the adapter's helpers and its private clearSlot, which all
     * load and clear images through the adapter's glide.
     */
    inner class ExploreGridItemLeftViewHolder(
        private val binding: ListItemExploreBigLeftBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Holds the row most recently passed to bind. Reading it before the first bind throws
         * UninitializedPropertyAccessException.
         */
        lateinit var data: ExploreAdapterData

        fun bind(
            exploreAdapterData: ExploreAdapterData,
            onItemClicked: (PostRemoteEntity) -> Unit,
            gridOnTouchListener: GridOnTouchListener
        ) {
            data = exploreAdapterData
            // The post's index in postList picks its slot. In this layout, index 6 goes to the big
            // tile, and indexes 7 and 8 go to smallGrid6 and smallGrid7. Posts past index 8 are
            // not shown.
            // Slots without a post in this row are emptied, since the holder may be reused.
            listOf(binding.smallGrid0, binding.smallGrid1, binding.smallGrid2, binding.smallGrid3, binding.smallGrid4, binding.smallGrid5, binding.bigGrid, binding.smallGrid6, binding.smallGrid7)
                .drop(exploreAdapterData.postList.size).forEach { clearSlot(it) }
            // Each index fills one slot in the same order: image, artist name, play icon and
            // interaction bar, then the tag, the click listener and the touch listener. The click
            // lambda captures this post, so a later bind replaces it with the new row's post.
            // Example: a row of 7 posts fills indexes 0 to 6, so the big tile shows post 6, and
            // the drop above has already cleared smallGrid6 and smallGrid7.
            for ((index, post) in exploreAdapterData.postList.withIndex()) {
                when(index){
                    0 -> {
                        setMedia(post, binding.smallGrid0.postImage)
                        setArtistName(post, binding.smallGrid0.txtArtistName)
                        setPlayIcon(post, binding.smallGrid0.imgPlayIcon)
                        setSmallInteractionBar(post, binding.smallGrid0.includedSmallInteraction)

                        // The tag stores the post's index in postList as a string, not the slot's
                        // place in the layout. That is why bigGrid carries "6" in this layout.
                        binding.smallGrid0.postImage.tag = "0"
                        binding.smallGrid0.postImage.setOnClickListener { onItemClicked(post) }
                        binding.smallGrid0.postImage.setOnTouchListener(gridOnTouchListener)
                    }
                    1 -> {
                        setMedia(post, binding.smallGrid1.postImage)
                        setArtistName(post, binding.smallGrid1.txtArtistName)
                        setPlayIcon(post, binding.smallGrid1.imgPlayIcon)
                        setSmallInteractionBar(post, binding.smallGrid1.includedSmallInteraction)

                        binding.smallGrid1.postImage.tag = "1"
                        binding.smallGrid1.postImage.setOnClickListener { onItemClicked(post) }
                        binding.smallGrid1.postImage.setOnTouchListener(gridOnTouchListener)
                    }
                    2 -> {
                        setMedia(post, binding.smallGrid2.postImage)
                        setArtistName(post, binding.smallGrid2.txtArtistName)
                        setPlayIcon(post, binding.smallGrid2.imgPlayIcon)
                        setSmallInteractionBar(post, binding.smallGrid2.includedSmallInteraction)

                        binding.smallGrid2.postImage.tag = "2"
                        binding.smallGrid2.postImage.setOnClickListener { onItemClicked(post) }
                        binding.smallGrid2.postImage.setOnTouchListener(gridOnTouchListener)
                    }
                    3 -> {
                        setMedia(post, binding.smallGrid3.postImage)
                        setArtistName(post, binding.smallGrid3.txtArtistName)
                        setPlayIcon(post, binding.smallGrid3.imgPlayIcon)
                        setSmallInteractionBar(post, binding.smallGrid3.includedSmallInteraction)

                        binding.smallGrid3.postImage.tag = "3"
                        binding.smallGrid3.postImage.setOnClickListener { onItemClicked(post) }
                        binding.smallGrid3.postImage.setOnTouchListener(gridOnTouchListener)
                    }
                    4 -> {
                        setMedia(post, binding.smallGrid4.postImage)
                        setArtistName(post, binding.smallGrid4.txtArtistName)
                        setPlayIcon(post, binding.smallGrid4.imgPlayIcon)
                        setSmallInteractionBar(post, binding.smallGrid4.includedSmallInteraction)

                        binding.smallGrid4.postImage.tag = "4"
                        binding.smallGrid4.postImage.setOnClickListener { onItemClicked(post) }
                        binding.smallGrid4.postImage.setOnTouchListener(gridOnTouchListener)
                    }
                    5 -> {
                        setMedia(post, binding.smallGrid5.postImage)
                        setArtistName(post, binding.smallGrid5.txtArtistName)
                        setPlayIcon(post, binding.smallGrid5.imgPlayIcon)
                        setSmallInteractionBar(post, binding.smallGrid5.includedSmallInteraction)

                        binding.smallGrid5.postImage.tag = "5"
                        binding.smallGrid5.postImage.setOnClickListener { onItemClicked(post) }
                        binding.smallGrid5.postImage.setOnTouchListener(gridOnTouchListener)
                    }
                    6 -> {
                        // Only the big tile passes smallSize false, which makes setMedia ask for
                        // the 500sq thumbnail instead of 180sq.
                        setMedia(post, binding.bigGrid.postImage, smallSize = false)
                        setArtistName(post, binding.bigGrid.txtArtistName)
                        setPlayIcon(post, binding.bigGrid.imgPlayIcon)
                        setSmallInteractionBar(post, binding.bigGrid.includedSmallInteraction)

                        binding.bigGrid.postImage.tag = "6"
                        binding.bigGrid.postImage.setOnClickListener { onItemClicked(post) }
                        binding.bigGrid.postImage.setOnTouchListener(gridOnTouchListener)
                    }
                    7 -> {
                        setMedia(post, binding.smallGrid6.postImage)
                        setArtistName(post, binding.smallGrid6.txtArtistName)
                        setPlayIcon(post, binding.smallGrid6.imgPlayIcon)
                        setSmallInteractionBar(post, binding.smallGrid6.includedSmallInteraction)

                        binding.smallGrid6.postImage.tag = "7"
                        binding.smallGrid6.postImage.setOnClickListener { onItemClicked(post) }
                        binding.smallGrid6.postImage.setOnTouchListener(gridOnTouchListener)
                    }
                    8 -> {
                        setMedia(post, binding.smallGrid7.postImage)
                        setArtistName(post, binding.smallGrid7.txtArtistName)
                        setPlayIcon(post, binding.smallGrid7.imgPlayIcon)
                        setSmallInteractionBar(post, binding.smallGrid7.includedSmallInteraction)

                        binding.smallGrid7.postImage.tag = "8"
                        binding.smallGrid7.postImage.setOnClickListener { onItemClicked(post) }
                        binding.smallGrid7.postImage.setOnTouchListener(gridOnTouchListener)
                    }
                }
            }
        }
    }

    /**
     * Declared inner for the same reason as the left holder: it calls the adapter's helpers and
     * clearSlot, which use the adapter's glide.
     */
    inner class ExploreGridItemRightViewHolder(
        private val binding: ListItemExploreBigRightBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Holds the row most recently passed to bind. Reading it before the first bind throws
         * UninitializedPropertyAccessException.
         */
        lateinit var data: ExploreAdapterData

        fun bind(
            exploreAdapterData: ExploreAdapterData,
            onItemClicked: (PostRemoteEntity) -> Unit,
            gridOnTouchListener: GridOnTouchListener
        ) {
            data = exploreAdapterData
            // Same slot scheme as the left layout, except the big tile takes index 8 and
            // smallGrid6 and smallGrid7 take indexes 6 and 7. Posts past index 8 are not shown.
            // Slots without a post in this row are emptied, since the holder may be reused.
            listOf(binding.smallGrid0, binding.smallGrid1, binding.smallGrid2, binding.smallGrid3, binding.smallGrid4, binding.smallGrid5, binding.smallGrid6, binding.smallGrid7, binding.bigGrid)
                .drop(exploreAdapterData.postList.size).forEach { clearSlot(it) }
            // The order matches the left holder, but here the big tile comes last. Example: a row
            // of 7 posts fills indexes 0 to 6, ending in smallGrid6, and the drop above clears
            // smallGrid7 and bigGrid. The big tile in this layout therefore shows an image only
            // when the row has all nine posts.
            exploreAdapterData.postList.forEachIndexed { index, post ->
                when (index) {
                    0 -> {
                        setMedia(post, binding.smallGrid0.postImage)
                        setArtistName(post, binding.smallGrid0.txtArtistName)
                        setPlayIcon(post, binding.smallGrid0.imgPlayIcon)
                        setSmallInteractionBar(post, binding.smallGrid0.includedSmallInteraction)

                        binding.smallGrid0.postImage.tag = "0"
                        binding.smallGrid0.postImage.setOnClickListener { onItemClicked(post) }
                        binding.smallGrid0.postImage.setOnTouchListener(gridOnTouchListener)
                    }
                    1 -> {
                        setMedia(post, binding.smallGrid1.postImage)
                        setArtistName(post, binding.smallGrid1.txtArtistName)
                        setPlayIcon(post, binding.smallGrid1.imgPlayIcon)
                        setSmallInteractionBar(post, binding.smallGrid1.includedSmallInteraction)

                        binding.smallGrid1.postImage.tag = "1"
                        binding.smallGrid1.postImage.setOnClickListener { onItemClicked(post) }
                        binding.smallGrid1.postImage.setOnTouchListener(gridOnTouchListener)
                    }
                    2 -> {
                        setMedia(post, binding.smallGrid2.postImage)
                        setArtistName(post, binding.smallGrid2.txtArtistName)
                        setPlayIcon(post, binding.smallGrid2.imgPlayIcon)
                        setSmallInteractionBar(post, binding.smallGrid2.includedSmallInteraction)

                        binding.smallGrid2.postImage.tag = "2"
                        binding.smallGrid2.postImage.setOnClickListener { onItemClicked(post) }
                        binding.smallGrid2.postImage.setOnTouchListener(gridOnTouchListener)
                    }
                    3 -> {
                        setMedia(post, binding.smallGrid3.postImage)
                        setArtistName(post, binding.smallGrid3.txtArtistName)
                        setPlayIcon(post, binding.smallGrid3.imgPlayIcon)
                        setSmallInteractionBar(post, binding.smallGrid3.includedSmallInteraction)

                        binding.smallGrid3.postImage.tag = "3"
                        binding.smallGrid3.postImage.setOnClickListener { onItemClicked(post) }
                        binding.smallGrid3.postImage.setOnTouchListener(gridOnTouchListener)
                    }
                    4 -> {
                        setMedia(post, binding.smallGrid4.postImage)
                        setArtistName(post, binding.smallGrid4.txtArtistName)
                        setPlayIcon(post, binding.smallGrid4.imgPlayIcon)
                        setSmallInteractionBar(post, binding.smallGrid4.includedSmallInteraction)

                        binding.smallGrid4.postImage.tag = "4"
                        binding.smallGrid4.postImage.setOnClickListener { onItemClicked(post) }
                        binding.smallGrid4.postImage.setOnTouchListener(gridOnTouchListener)
                    }
                    5 -> {
                        setMedia(post, binding.smallGrid5.postImage)
                        setArtistName(post, binding.smallGrid5.txtArtistName)
                        setPlayIcon(post, binding.smallGrid5.imgPlayIcon)
                        setSmallInteractionBar(post, binding.smallGrid5.includedSmallInteraction)

                        binding.smallGrid5.postImage.tag = "5"
                        binding.smallGrid5.postImage.setOnClickListener { onItemClicked(post) }
                        binding.smallGrid5.postImage.setOnTouchListener(gridOnTouchListener)
                    }
                    6 -> {
                        setMedia(post, binding.smallGrid6.postImage)
                        setArtistName(post, binding.smallGrid6.txtArtistName)
                        setPlayIcon(post, binding.smallGrid6.imgPlayIcon)
                        setSmallInteractionBar(post, binding.smallGrid6.includedSmallInteraction)

                        binding.smallGrid6.postImage.tag = "6"
                        binding.smallGrid6.postImage.setOnClickListener { onItemClicked(post) }
                        binding.smallGrid6.postImage.setOnTouchListener(gridOnTouchListener)
                    }
                    7 -> {
                        setMedia(post, binding.smallGrid7.postImage)
                        setArtistName(post, binding.smallGrid7.txtArtistName)
                        setPlayIcon(post, binding.smallGrid7.imgPlayIcon)
                        setSmallInteractionBar(post, binding.smallGrid7.includedSmallInteraction)

                        binding.smallGrid7.postImage.tag = "7"
                        binding.smallGrid7.postImage.setOnClickListener { onItemClicked(post) }
                        binding.smallGrid7.postImage.setOnTouchListener(gridOnTouchListener)
                    }
                    8 -> {
                        // Only the big tile passes smallSize false, so here the 500sq thumbnail
                        // goes to the post at index 8.
                        setMedia(post, binding.bigGrid.postImage, smallSize = false)
                        setArtistName(post, binding.bigGrid.txtArtistName)
                        setPlayIcon(post, binding.bigGrid.imgPlayIcon)
                        setSmallInteractionBar(post, binding.bigGrid.includedSmallInteraction)

                        // bigGrid carries "8" here but "6" in the left layout, because the tag
                        // follows the post's index and not the tile's size.
                        binding.bigGrid.postImage.tag = "8"
                        binding.bigGrid.postImage.setOnClickListener { onItemClicked(post) }
                        binding.bigGrid.postImage.setOnTouchListener(gridOnTouchListener)
                    }
                }
            }
        }
    }

    /**
     * A missing author, a null name, or a name made only of whitespace, such as "  ", hides the
     * text view. The VISIBLE branch is needed because a reused view may have been hidden for an
     * earlier post.
     */
    fun setArtistName(postRemoteEntity: PostRemoteEntity, txtArtistName: TextView) {
        val author = postRemoteEntity.author
        if (author == null || author.name.isNullOrBlank()) {
            txtArtistName.visibility = View.GONE
            return
        }
        txtArtistName.text = author.name
        txtArtistName.visibility = View.VISIBLE
    }

    /**
     * Only the first media item counts. A video uses its thumbnail and any other type uses its
     * url, and either path goes through getThumbnailPath with "180sq" for small tiles or "500sq"
     * for the big tile. A post with null or empty media loads the text_post_icon drawable instead
     * of a path. A failed load shows the broken image drawable, and centerInside scales the image
     * down to fit the view without cropping it.
     */
    fun setMedia(post: PostRemoteEntity, imageView: ImageView, smallSize: Boolean = true) {
        val imagePath = when {
            post.media.isNullOrEmpty() -> { // Text entry
                null
            }
            post.media[0].type == "video" -> {
                post.media[0].thumbnail.toString()
            }
            else -> {
                post.media[0].url.toString()
            }
        }
        // The load target is either a path string or a drawable resource id. Glide accepts both
        // through the same load call, so the two cases share a single request chain.
        glide.load(if (imagePath != null) getThumbnailPath(if (smallSize) "180sq" else "500sq", imagePath) else R.drawable.text_post_icon)
            .centerInside()
            .error(R.drawable.ic_baseline_broken_image_24)
            .into(imageView)

    }

    /**
     * The icon shows when the post itself has type "video", even if its media is empty, or when
     * its first media item has type "video". Example: a post of another type whose media[0] is a
     * video still shows the icon. Both branches set visibility, so a reused view never keeps an
     * old state.
     */
    fun setPlayIcon(post: PostRemoteEntity, imageView: ImageView) {
        val showPlayVideo = if (post.type == "video") {
            true
        } else{
            post.media.isNullOrEmpty().not() && post.media[0].type == "video"
        }
        if (showPlayVideo){
            imageView.visibility = View.VISIBLE
        } else {
            imageView.visibility = View.GONE
        }
    }

    /**
     * The bar is hidden when interaction is null or when both counts are zero. Otherwise each
     * count is shown only when it is non-zero. Example: 3 likes and 0 comments shows the bar with
     * "3" and hides the comment text. 0 likes and 0 comments hides the whole bar.
     */
    fun setSmallInteractionBar(
        post: PostRemoteEntity,
        smallInteractionBar: IncludableGridItemInteractionBarBinding
    ) {
        val rootBinding = smallInteractionBar.root
        val interaction = post.interaction
        if (interaction == null) {
            rootBinding.visibility = View.GONE
            return
        }
        // Both counts are checked before the bar is made visible, so a post with no likes and no
        // comments never shows an empty bar.
        if (interaction.numLikes == 0 && interaction.numComments == 0) {
            rootBinding.visibility = View.GONE
            return
        }
        rootBinding.visibility = View.VISIBLE
        val txtSmallLikes = smallInteractionBar.txtSmallLikes
        val txtSmallComments = smallInteractionBar.txtSmallComment
        // Each count sets its own visibility in both branches. A text view hidden for an earlier
        // post in a reused holder comes back once its count is non-zero.
        if (interaction.numLikes == 0) {
            txtSmallLikes.visibility = View.GONE
        } else {
            txtSmallLikes.text = interaction.numLikes.toString()
            txtSmallLikes.visibility = View.VISIBLE
        }
        if (interaction.numComments == 0) {
            txtSmallComments.visibility = View.GONE
        } else {
            txtSmallComments.text = interaction.numComments.toString()
            txtSmallComments.visibility = View.VISIBLE
        }
    }

    /**
     * Resets one slot so a reused holder shows nothing left over from an earlier row. glide.clear
     * cancels any pending load into the view, so a load started for an earlier row cannot fill
     * this emptied slot later. Removing the click and touch listeners stops the empty tile from
     * sending the old post.
     */
    private fun clearSlot(slot: GridItemExploreBinding) {
        glide.clear(slot.postImage)
        slot.postImage.setImageDrawable(null)
        slot.postImage.setOnClickListener(null)
        slot.postImage.setOnTouchListener(null)
        slot.txtArtistName.visibility = View.GONE
        slot.imgPlayIcon.visibility = View.GONE
        slot.includedSmallInteraction.root.visibility = View.GONE
    }

    companion object {
        /**
         * areItemsTheSame matches rows across updates by id. areContentsTheSame then decides
         * whether a matched row must be bound again.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ExploreAdapterData>() {
            override fun areItemsTheSame(
                oldItem: ExploreAdapterData,
                newItem: ExploreAdapterData
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: ExploreAdapterData,
                newItem: ExploreAdapterData
            ): Boolean {
                // Only the hash codes of the two post lists are compared. Lists whose posts
                // compare equal give equal hash codes, so such a row is not rebound.
                return oldItem.postList.hashCode() == newItem.postList.hashCode()
            }
        }
    }
}

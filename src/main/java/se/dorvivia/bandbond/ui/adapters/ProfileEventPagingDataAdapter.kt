/*
 * Shows a paged list of profile events in a RecyclerView, with one of three row layouts per item.
 * getItemViewType picks the layout from each item's subtype and event type. onCreateViewHolder
 * inflates the matching binding for that code. onBindViewHolder then casts the item back to the
 * subtype that row expects and binds it. The click callback and Glide requests given to the
 * constructor are shared by every row that uses them.
 */
package se.dorvivia.bandbond.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.domain.models.events.ShallowEventModel
import se.dorvivia.bandbond.databinding.ListItemBandProfileEventReleaseBinding
import se.dorvivia.bandbond.databinding.ListItemEventBinding
import se.dorvivia.bandbond.databinding.ListItemSectionHeaderBinding
import se.dorvivia.bandbond.ui.main.events.EventViewHolder
import se.dorvivia.bandbond.ui.main.profiles.profilecontent.EventUiModel
import se.dorvivia.bandbond.ui.utils.GlideRequests
import se.dorvivia.bandbond.utils.DateHelper
import se.dorvivia.bandbond.utils.getThumbnailPath

/**
 * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
 */
const val ITEM_TYPE_BIG = 1
const val ITEM_TYPE_OTHERS = 2
const val ITEM_SEPARATOR = 3

class ProfileEventPagingDataAdapter(
    private val onItemClicked: (ShallowEventModel) -> Unit,
    private val glide: GlideRequests
) :
    PagingDataAdapter<EventUiModel, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {
        /**
         * Both checks use plain equality, so a changed item does not count as the same item.
         * DiffUtil then shows it as a removal plus an insertion rather than an in-place update.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<EventUiModel>() {
            override fun areItemsTheSame(oldItem: EventUiModel, newItem: EventUiModel): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: EventUiModel, newItem: EventUiModel): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ITEM_TYPE_BIG -> {
                ReleaseViewHolder(
                    ListItemBandProfileEventReleaseBinding.inflate(
                        inflater,
                        parent,
                        false
                    ), onItemClicked = onItemClicked, glide = glide
                )
            }
            ITEM_SEPARATOR -> {
                EventSeparatorViewHolder(
                    ListItemSectionHeaderBinding.inflate(
                        inflater,
                        parent,
                        false
                    )
                )
            }
            else -> {
                // Reached for ITEM_TYPE_OTHERS and for any other code.
                EventViewHolder(
                    ListItemEventBinding.inflate(inflater, parent, false), glide
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem can return null for an item that is not loaded yet; such a row is left unbound.
        getItem(position)?.let {
            if (holder is EventViewHolder) {
                // These casts depend on getItemViewType, which chose the holder from the item's
                // subtype. A mismatch between the two throws ClassCastException.
                it as EventUiModel.ShallowEventUiModel
                holder.bind(it.event, it.hasDivider, onItemClicked)
            } else if (holder is ReleaseViewHolder) {
                holder.bind((it as EventUiModel.ShallowEventUiModel).event)
            } else if (holder is EventSeparatorViewHolder) {
                holder.onBind((it as EventUiModel.ShallowEventUiSeparator).label)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Check if we are dealing with a separator
        val item = getItem(position)
        // An event of type "release" maps to 1 and any other event type to 2. Every item that is
        // not a ShallowEventUiModel, including a null, gets a section header.
        if (item is EventUiModel.ShallowEventUiModel) {
            return if (item.event.type == "release") ITEM_TYPE_BIG else ITEM_TYPE_OTHERS
        }
        return ITEM_SEPARATOR
    }

    class ReleaseViewHolder(
        private val binding: ListItemBandProfileEventReleaseBinding,
        private val onItemClicked: (ShallowEventModel) -> Unit,
        private val glide: GlideRequests
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(event: ShallowEventModel) {
            // A non-null image loads its "180sq" thumbnail; otherwise the placeholder drawable
            // fills the same view, replacing any image left from earlier use.
            if (event.image != null) {
                glide
                    .load(getThumbnailPath("180sq", event.image))
                    .into(binding.releaseImage)
            } else {
                // Load placeholder
                glide
                    .load(
                        ResourcesCompat.getDrawable(
                            binding.root.resources,
                            R.drawable.event_record_medium,
                            null
                        )
                    )
                    .into(binding.releaseImage)
            }
            // Falls back from the title to the first band's name, then to the event type. For
            // example, a null title with an empty band list shows the type.
            binding.txtAlbumName.text = event.title
                ?: event.bands.firstOrNull()?.name ?: event.type
            binding.txtReleaseDate.text = DateHelper.getLongDateFormat(event.startTime)
            // The listener is set again on every bind, so a reused row reports the event it now
            // shows.
            binding.root.setOnClickListener { onItemClicked(event) }
        }
    }

    class EventSeparatorViewHolder(private val binding: ListItemSectionHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Header text comes straight from the separator item's label.
         */
        fun onBind(label: String) {
            binding.letter.text = label
        }
    }
}

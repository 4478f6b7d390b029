/*
 * A paging adapter renders a stream of EventUiModel items as either section-header rows or event
 * rows, choosing the row type from the item's class. Event rows are bound with the click callback.
 * When enableToggle is set, the adapter also tracks one "last clicked" holder in lastClickedVh, so
 * that a click calls select() on the previously tracked row before tracking the new one. Diffing
 * treats equal models as the same item and compares contents by hash code.
 */
package se.dorvivia.bandbond.ui.main.events

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import se.dorvivia.bandbond.data.domain.models.events.Event
import se.dorvivia.bandbond.databinding.ListItemEventBinding
import se.dorvivia.bandbond.databinding.ListItemSectionHeaderBinding
import se.dorvivia.bandbond.ui.adapters.ProfileEventPagingDataAdapter.EventSeparatorViewHolder
import se.dorvivia.bandbond.ui.main.profiles.profilecontent.EventUiModel
import se.dorvivia.bandbond.ui.utils.GlideRequests
import timber.log.Timber

/**
 * View types used by getItemViewType and onCreateViewHolder.
 */
const val TYPE_SEPARATOR = 0
const val TYPE_ITEM = 1

class EventPagingDataAdapter(
    private val onEventClicked: (Event) -> Unit,
    private val glide: GlideRequests,
    private val enableToggle: Boolean = false
) :
    PagingDataAdapter<EventUiModel, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * This holds the holder currently tracked as selected in toggle mode, and it is null when no
     * row is tracked.
     */
    var lastClickedVh: ShallowEventViewHolder? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Any view type other than TYPE_SEPARATOR produces an event row.
        return if (viewType == TYPE_SEPARATOR) {
            EventSeparatorViewHolder(
                ListItemSectionHeaderBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )
        } else {
            ShallowEventViewHolder(
                ListItemEventBinding.inflate(
                    inflater,
                    parent,
                    false
                ),
                glide
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem returns null for placeholders not yet loaded, and such holders are left unbound.
        getItem(position)?.let {
            if (holder is EventSeparatorViewHolder) {
                // These casts hold because getItemViewType picks the holder type from the same
                // item class.
                holder.onBind((it as EventUiModel.ShallowEventUiSeparator).label)
            } else if (holder is ShallowEventViewHolder) {
                val model = (it as EventUiModel.ShallowEventUiModel)
                holder.bind(
                    model.event,
                    model.hasDivider,
                    onEventClicked
                )

                if (enableToggle) {
                    Timber.d("Model: ${model.event} is selected ${model.event.isSelected}")

                    // Holders are recycled, so a tracked holder that is rebound to an unselected
                    // event is forgotten. If nothing is tracked and this event is selected, this
                    // holder is adopted instead.
                    if (lastClickedVh == holder && !model.event.isSelected) lastClickedVh = null
                    if (lastClickedVh == null && model.event.isSelected) lastClickedVh = holder

                    // On a click, select() runs on the tracked holder, and on this holder too only
                    // when it differs. A second click on the tracked row therefore calls select()
                    // on it alone. onEventClicked runs in every case.
                    holder.foreground.setOnClickListener {
                        lastClickedVh?.select()

                        if (lastClickedVh != holder) {
                            lastClickedVh = holder
                            holder.select()
                        }

                        onEventClicked(model.event)
                    }
                } else {
                    // Without toggling, the selection flag is cleared each time the row is bound.
                    model.event.isSelected = false
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (getItem(position) is EventUiModel.ShallowEventUiSeparator)
            TYPE_SEPARATOR
        else TYPE_ITEM
    }

    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<EventUiModel>() {
            override fun areItemsTheSame(oldItem: EventUiModel, newItem: EventUiModel): Boolean {
                // Identity is full equality, so any changed field makes DiffUtil treat the item as
                // a new one.
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: EventUiModel,
                newItem: EventUiModel
            ): Boolean {
                // Contents are compared by hashCode, so models whose hash codes collide count as
                // unchanged.
                return oldItem.hashCode() == newItem.hashCode()
            }
        }
    }
}

/*
 * Binds one event row in a RecyclerView list: the event's type decides which text goes in the
 * first two labels and which overlay icon is shown, and the start date fills the third label.
 * Blank labels are hidden, and the image falls back from the event's own picture to its first
 * band's. Each call resets every view it touches, so a recycled row keeps nothing from the event
 * it showed before.
 */
package se.dorvivia.bandbond.ui.main.events

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.domain.models.events.ShallowEventModel
import se.dorvivia.bandbond.databinding.ListItemEventBinding
import se.dorvivia.bandbond.ui.utils.GlideRequests
import se.dorvivia.bandbond.ui.utils.createLocationMedium
import se.dorvivia.bandbond.utils.DateHelper
import se.dorvivia.bandbond.utils.getThumbnailPath

/**
 * Event viewholder.
 *
 */
class EventViewHolder(
        private val binding: ListItemEventBinding,
        private val glide: GlideRequests
) : RecyclerView.ViewHolder(binding.root) {


    /**
     * hasDivider only toggles the divider under this row; onItemClicked is handed the same event
     * that was bound.
     */
    fun bind(event: ShallowEventModel, hasDivider: Boolean, onItemClicked: (ShallowEventModel) -> Unit) {
        when (event.type) {
            "show" -> {
                binding.txtLabelOne.text = createLocationMedium(event)
                // A show with a parent event shows the parent's title, otherwise its own; if both
                // are null the label is empty and gets hidden below.
                binding.txtLabelTwo.text = event.parentEvent?.title ?: event.title ?: ""
            }
            "festival" -> {
                binding.txtLabelOne.text = event.title ?: ""
                binding.txtLabelTwo.text = createLocationMedium(event)
            }
            "release" -> {
                binding.txtLabelOne.text = event.title ?: ""
                binding.txtLabelTwo.text = "Album release"
            }
            else -> {
                // Any type other than show, festival or release uses titleAlt and leaves the
                // second label empty.
                binding.txtLabelOne.text = event.titleAlt
                binding.txtLabelTwo.text = ""
            }
        }

        binding.txtLabelThree.text =
                DateHelper.getShortDateFormat(event.startTime)
        // A label whose text is blank is set to GONE, so the row shrinks instead of leaving an
        // empty line.
        binding.txtLabelOne.visibility =
                if (binding.txtLabelOne.text.isNotBlank()) View.VISIBLE else View.GONE
        binding.txtLabelTwo.visibility =
                if (binding.txtLabelTwo.text.isNotBlank()) View.VISIBLE else View.GONE
        binding.txtLabelThree.visibility =
                if (binding.txtLabelThree.text.isNotBlank()) View.VISIBLE else View.GONE


        // Use the event image if present, otherwise fall back to the first band's image
        val eventImageTarget = event.image?.let { glide.load(getThumbnailPath("180sq", it)).into(binding.imgProfileEventFlag) }

        // eventImageTarget is null only when event.image is null, because the let block then never
        // runs.
        if (eventImageTarget == null) {
            event.bands.firstOrNull().let {
                glide.load(getThumbnailPath("180sq", it?.image))
                        .into(binding.imgProfileEventFlag)
            }
        }

        binding.root.setOnClickListener {
            onItemClicked(event)
        }

        // -1 marks an unknown type, and for it the icon is cleared.
        var id = -1
        when (event.type) {
            "show" -> id = R.drawable.event_show_overlay
            "festival" -> id = R.drawable.event_festival_overlay
            "release" -> id = R.drawable.event_record_overlay
        }

        if (id != -1) {
            binding.imgEventListIcon.setImageDrawable(ContextCompat.getDrawable(binding.root.context, id))
        } else {
            // Clearing the icon stops a reused row from showing the previous event's overlay.
            binding.imgEventListIcon.setImageDrawable(null)
        }

        binding.iconSaved.visibility = if (event.saved) View.VISIBLE else View.GONE

        binding.labelCancel.visibility = if (event.cancelled) View.VISIBLE else View.GONE

        binding.eventDivider.visibility = if (hasDivider) View.VISIBLE else View.GONE

        binding.executePendingBindings()
    }
}

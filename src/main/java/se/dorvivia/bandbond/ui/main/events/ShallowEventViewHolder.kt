/*
 * Binds an event to one list row, choosing the texts and overlay icon by the event type and hiding
 * any text label that comes out blank. The row's selected state starts from the model and is
 * toggled by select(). switchBackground paints the foreground red when the row is selected and
 * black otherwise. Clicks on the row pass the bound event to the caller's callback.
 */
package se.dorvivia.bandbond.ui.main.events

import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.domain.models.events.Event
import se.dorvivia.bandbond.data.domain.models.events.ShallowEventModel
import se.dorvivia.bandbond.databinding.ListItemEventBinding
import se.dorvivia.bandbond.ui.utils.GlideRequests
import se.dorvivia.bandbond.ui.utils.createBandNamesCompact
import se.dorvivia.bandbond.ui.utils.createLocationMedium
import se.dorvivia.bandbond.utils.DateHelper
import se.dorvivia.bandbond.utils.getThumbnailPath

class ShallowEventViewHolder(
  private val binding: ListItemEventBinding,
  private val glide: GlideRequests
) : RecyclerView.ViewHolder(binding.root) {

  val foreground: View = binding.foreground
  var event : Event? = null
  var isSelected = false

  fun bind(event : Event, hasDivider : Boolean, onItemClicked: (event: Event) -> Unit) {
    // Resets the foreground's horizontal offset, since a reused holder may keep an earlier
    // position.
    foreground.x = 0f
    this.event = event
    // Because of this cast, bind requires a ShallowEventModel, and any other Event throws
    // ClassCastException.
    isSelected = (event as ShallowEventModel).isSelected

    // Types other than show, release and festival use titleAlt as the first label.
    when(event.type) {
      "show" -> {
        binding.txtLabelOne.text = createBandNamesCompact(event)
        binding.txtLabelTwo.text = createLocationMedium(event)
      }
      "release" -> {
        binding.txtLabelOne.text = createBandNamesCompact(event)
        binding.txtLabelTwo.text = event.title
      }
      "festival" -> {
        binding.txtLabelOne.text = event.title
        binding.txtLabelTwo.text = createBandNamesCompact(event)
      }
      else -> {
        binding.txtLabelOne.text = event.titleAlt
        binding.txtLabelTwo.text = createBandNamesCompact(event)
      }
    }

    binding.txtLabelThree.text = DateHelper.getShortDateFormat(event.startTime)

    // A label that holds only whitespace counts as blank and is removed from the layout with GONE.
    binding.txtLabelOne.visibility = if(binding.txtLabelOne.text.isNotBlank()) View.VISIBLE else View.GONE
    binding.txtLabelTwo.visibility = if(binding.txtLabelTwo.text.isNotBlank()) View.VISIBLE else View.GONE
    binding.txtLabelThree.visibility = if(binding.txtLabelThree.text.isNotBlank()) View.VISIBLE else View.GONE


    // Without an event image, fall back to the first band's image
    event.image?.let { glide.load(getThumbnailPath("180sq", it)).into(binding.imgProfileEventFlag) } ?: run {
      glide.load(getThumbnailPath("180sq", event.bands.firstOrNull()?.image)).into(binding.imgProfileEventFlag)
    }

    binding.root.setOnClickListener {
      onItemClicked(event)
    }

    // For unknown types the icon drawable is cleared.
    when(event.type) {
      "show" -> R.drawable.event_show_overlay
      "release" -> R.drawable.event_record_overlay
      "festival" -> R.drawable.event_festival_overlay
      else -> null
    }?.let {
      binding.imgEventListIcon.setImageDrawable(ContextCompat.getDrawable(binding.root.context, it))
    } ?: binding.imgEventListIcon.setImageDrawable(null)

    // The saved and cancelled markers follow the event's flags on every bind, so a reused row does
    // not keep old markers.
    binding.iconSaved.visibility = if(event.saved) View.VISIBLE else View.GONE
    binding.executePendingBindings()

    binding.labelCancel.visibility = if(event.cancelled) View.VISIBLE else View.GONE

    switchBackground()

    binding.eventDivider.visibility = if(hasDivider) View.VISIBLE else View.GONE
  }

  /**
   * Flips only this holder's flag and leaves the model's isSelected unchanged.
   */
  fun select() {
    isSelected = !isSelected
    switchBackground()
  }

  private fun switchBackground() {
    foreground.setBackgroundColor(if(isSelected) ContextCompat.getColor(binding.root.context, R.color.colorBandbondRed) else ContextCompat.getColor(binding.root.context, R.color.colorBlack))
  }
}

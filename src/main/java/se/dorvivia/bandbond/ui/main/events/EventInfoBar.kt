/*
 * A custom ConstraintLayout inflates its binding at construction and then reads the optional
 * labelText and icon XML attributes to set the header text and whether the icon shows. Callers
 * then fill the label with one of three setters: a band lineup, a location, or a start time. Each
 * setter also wires its own clicks to one of the nullable listener properties (band, map or
 * add-to-calendar). Each listener is read only when the click happens, so it may be assigned
 * before or after the setter runs.
 */
package se.dorvivia.bandbond.ui.main.events

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.LatLng
import se.dorvivia.bandbond.data.domain.models.events.Event
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.implementations.ShallowBandProfile
import se.dorvivia.bandbond.databinding.ViewEventInfoBarBinding
import se.dorvivia.bandbond.ui.utils.createLocationFull
import se.dorvivia.bandbond.utils.DateHelper
import se.dorvivia.bandbond.utils.makeLinks

class EventInfoBar @JvmOverloads constructor(
    context: Context,
    private val attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    var binding: ViewEventInfoBarBinding

    var labelText: String? = ""
    var icon = -1

    init {
        binding = ViewEventInfoBarBinding.inflate(LayoutInflater.from(context), this, true)
        initBaseView()
    }

    private fun initBaseView() {
        // attrs is null when the view is built from code; then labelText stays "" and icon stays
        // -1, so the icon ends up hidden.
        if (attrs != null) {
            val typedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.EventInfoBar,
                0,
                0
            )
            try {
                labelText = typedArray.getString(R.styleable.EventInfoBar_labelText)
                // The default of -1 applies when the attribute is absent, and any value other than
                // 0 hides the icon below.
                icon = typedArray.getInteger(R.styleable.EventInfoBar_icon, -1)
            } finally {
                // The recycle call sits in finally so the TypedArray is released even if reading
                // an attribute throws.
                typedArray.recycle()
            }
        }
        binding.labelHeader.text = labelText
        // The icon is made visible first because the when below only sets GONE; the branch for 0
        // relies on this.
        binding.icon.visibility = VISIBLE
        when (icon) {
            0 -> {
                binding.icon.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.map)
                )
            }
            else -> {
                // Gone
                binding.icon.visibility = GONE
            }
        }
    }

    var onBandClickListener: ((Long) -> Unit)? = null
    fun setLabelTextAsLineup(bandData: List<ShallowBandProfile>?) {
        if (bandData != null) {
            // Names are joined with a blank line between them, and null names become empty
            // strings, so ["A", null, "B"] gives "A\n\n\n\nB".
            val lineup = bandData.joinToString("\n\n") { it.name ?: "" }
            binding.labelText.text = lineup
            // Each non-null name is passed to makeLinks together with a handler that reports that
            // band's id to onBandClickListener.
            bandData.forEach { bandProfile ->
                if (bandProfile.name != null) {
                    binding.labelText.makeLinks(false,
                        Pair(bandProfile.name!!, View.OnClickListener {
                           onBandClickListener?.invoke(bandProfile.id)
                        })
                    )
                }
            }
        }
    }
    var onAddToCalendarClickListener: (() -> Unit)? = null
    var onMapClickListener: ((LatLng) -> Unit)? = null
    fun setLabelTextAsLocation(event: Event) {
        binding.labelText.text = createLocationFull(event)
        // The icon is shown and clickable only when the event has no mapItem; otherwise it is
        // hidden.
        if (event.mapItem == null) {
            binding.icon.visibility = VISIBLE
            binding.icon.setOnClickListener {
                // The map listener gets the position only when both the geoPosition and the
                // listener are non-null; if either is missing, a short toast is shown.
                if (event.location?.geoPosition != null && onMapClickListener != null) onMapClickListener?.invoke(event.location?.geoPosition!!)
                else {
                    Toast.makeText(
                        context,
                        "Invalid location data",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        } else {
            // Gone
            binding.icon.visibility = GONE
        }
    }

    fun setLabelTextAsTime(event: Event) {
        // The whole bar becomes the add-to-calendar target, and nothing happens on click while the
        // listener is null.
        setOnClickListener { onAddToCalendarClickListener?.invoke() }
        binding.labelText.text = event.run {
            // Any type other than "show" gets the short date alone. Shows get "<short date>,
            // <time>", and "<short date>, <year>, <time>" when isInUpcomingYears is true.
            if (event.type != "show") {
                // Non-show events
                DateHelper.getShortDateFormat(event.startTime).toString()
            } else {
                // Shows
                var dateString = ""
                dateString += "${DateHelper.getShortDateFormat(event.startTime)},"

                if (DateHelper.isInUpcomingYears(event.startTime)) {
                    dateString += " ${DateHelper.getYear(this.startTime)},"
                }

                dateString += " ${DateHelper.get24hFormattedTimeFromString(this.startTime)}"
                dateString
            }
        }
    }
}

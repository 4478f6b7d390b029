/*
 * Binds a band row and adds an optional play/pause control on top of the base binding. The control
 * is visible only when the band has a song preview and the caller asks for the icon. Only then
 * does the icon follow isPlaying, and only then does a tap forward the band to onPlayClick.
 */
package se.dorvivia.bandbond.ui.viewholders

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.ShallowProfile
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.implementations.ShallowBandProfile
import se.dorvivia.bandbond.ui.utils.GlideRequests

class BandCellViewHolder(view: View, glide: GlideRequests) :
    BaseProfileCellViewHolder(view, glide) {

    /**
     * These views are looked up once per holder and reused on every rebind.
     */
    private val playController = view.findViewById<View>(R.id.playerController)
    private val playButton = view.findViewById<ImageView>(R.id.playButton)

    fun bind(
        state: Int,
        singleAdd: Boolean,
        band: ShallowBandProfile,
        isPlaying: Boolean,
        onAddClick: ((clickedItem: ShallowProfile) -> Unit)?,
        onItemClick: ((clickedItem: ShallowProfile) -> Unit)?,
        onPlayClick: ((bandId: Long, uri: String) -> Unit)?,
        showPlayIcon: Boolean,
        divider: Boolean,
    ) {
        super.bind(state, singleAdd, band, onAddClick, onItemClick, divider)
        setVerified(band.official)

        setPlayController(band, onPlayClick, showPlayIcon)
        // The icon is only updated while the controller is visible; a hidden row keeps whichever
        // icon it last showed.
        if (playController.visibility == View.VISIBLE)
            updateIsPlaying(isPlaying)
    }

    private fun setPlayController(
        band: ShallowBandProfile,
        onPlayClick: ((bandId: Long, uri: String) -> Unit)?,
        showPlayIcon: Boolean
    ) {
        // A null hasSongPreview counts as no preview, and showPlayIcon false hides the control
        // even when a preview exists.
        playController.visibility =
            if (band.hasSongPreview == true && showPlayIcon) View.VISIBLE
            else View.GONE

        if (playController.visibility == View.VISIBLE)
            // The listener captures the band from this bind. Taps are ignored while the holder has
            // no adapter position, such as during removal.
            playController.setOnClickListener {
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    band.hasSongPreview?.let {
                        // The second argument receives the band's name, or "" when the name is
                        // null.
                        onPlayClick?.invoke(band.id, band.name ?: "")
                    }
                }
            }
    }

    /**
     * While playing, the button shows the pause drawable; otherwise it shows play.
     */
    private fun updateIsPlaying(playing: Boolean) {
        if (playing)
            playButton.setImageResource(R.drawable.pause)
        else
            playButton.setImageResource(R.drawable.play)
    }
}

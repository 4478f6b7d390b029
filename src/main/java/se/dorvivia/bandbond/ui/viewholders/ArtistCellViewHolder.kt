/*
 * Binds an artist row: the base class fills the shared fields, then this holder sets the verified
 * badge from official and lists the artist's bands.
 */
package se.dorvivia.bandbond.ui.viewholders

import android.view.View
import android.widget.TextView
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.ShallowProfile
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.implementations.ShallowArtistProfile
import se.dorvivia.bandbond.ui.utils.GlideRequests

class ArtistCellViewHolder(val view: View, glide: GlideRequests) :
    BaseProfileCellViewHolder(view, glide) {
    fun artistBind(
        state: Int,
        singleAdd: Boolean,
        member: ShallowArtistProfile,
        onAddClick: ((clickedItem: ShallowProfile) -> Unit)?,
        onItemClick: ((clickedItem: ShallowProfile) -> Unit)?,
        divider: Boolean,
    ) {
        super.bind(state, singleAdd, member, onAddClick, onItemClick, divider)
        setVerified(member.official)
        // The band names are joined with ", ", so bands "A" and "B" give "A, B". A null memberOf
        // becomes empty text.
        setBands(member.memberOf?.joinToString(", ") { it.name })
    }

    private fun setBands(bands: String?) {
        view.findViewById<TextView>(R.id.txtBand).text = bands ?: ""
    }
}

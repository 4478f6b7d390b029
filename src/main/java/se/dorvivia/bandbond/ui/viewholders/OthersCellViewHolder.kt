/*
 * Binds a ShallowUserProfile row by passing every argument to BaseProfileCellViewHolder.bind
 * first. It then sets the verified mark from the profile's official flag, so the common profile
 * setup always runs before the verified mark.
 */
package se.dorvivia.bandbond.ui.viewholders

import android.view.View

import se.dorvivia.bandbond.data.domain.models.shallowprofiles.ShallowProfile
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.implementations.ShallowUserProfile
import se.dorvivia.bandbond.ui.utils.GlideRequests

class OthersCellViewHolder(view : View, glide: GlideRequests) :
    BaseProfileCellViewHolder(view, glide) {

    fun bind(
        state: Int,
        singleAdd: Boolean,
        userProfile: ShallowUserProfile,
        onAddClick: ((ShallowProfile) -> Unit)?,
        onItemClick: ((ShallowProfile) -> Unit)?,
        divider: Boolean
    ) {
        super.bind(state, singleAdd ,userProfile, onAddClick, onItemClick, divider)
        setVerified(userProfile.official)
    }
}

/*
 * Profile cell for a user: all shared cell setup (state, add button, click handling, divider) is
 * done by BaseProfileCellViewHolder.bind, and this subclass adds only the verified mark.
 */
package se.dorvivia.bandbond.ui.viewholders

import android.view.View

import se.dorvivia.bandbond.data.domain.models.shallowprofiles.ShallowProfile
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.implementations.ShallowUserProfile
import se.dorvivia.bandbond.ui.utils.GlideRequests

class UserCellViewHolder(view: View, glide: GlideRequests) : BaseProfileCellViewHolder(view, glide) {

    fun bind(state: Int, singleAdd: Boolean, userProfile: ShallowUserProfile, onAddClick: ((profile: ShallowProfile) -> Unit)?,
             onItemClick: ((profile: ShallowProfile) -> Unit)?,
             divider: Boolean) {
        super.bind(state, singleAdd, userProfile, onAddClick, onItemClick, divider)
        // The verified mark comes from the profile's official field and is set after the base
        // binding on every bind.
        setVerified(userProfile.official)
    }
}

/*
 * Makes the given profile the acting one through the view model, using its id, then closes the
 * dropdown menu it was chosen from.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

import androidx.compose.runtime.MutableState
import se.dorvivia.bandbond.data.domain.models.personalprofiles.ProfileDataModel

class SwitchProfile(
    private val fragment: DetailedPostFragment,
    private val profile: ProfileDataModel,
    private val dropdownMenuState: MutableState<Boolean>
) {
    operator fun invoke() {
        fragment.viewModel.changeActingProfile(profile.profile.id)
        dropdownMenuState.value = false
    }
}

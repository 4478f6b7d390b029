/*
 * Exposes the repository's acting profile to ProfileAboutFragment, which observes it to refresh
 * the description after edits.
 */
package se.dorvivia.bandbond.ui.main.profiles.profilecontent

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import se.dorvivia.bandbond.data.domain.models.profiles.Profile
import se.dorvivia.bandbond.data.source.repositories.personalprofile.PersonalProfileRepo

class ProfileAboutViewModel @Inject constructor(
        personalProfileRepo: PersonalProfileRepo
): ViewModel() {
        /**
         * The repository's LiveData is passed through as it is, so a null profile reaches
         * observers.
         */
        val profile: LiveData<Profile?> = personalProfileRepo.actingProfile
}

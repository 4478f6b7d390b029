/*
 * Passes the landing page's festival onboarding flag changes to the personal profile repository.
 * It holds no state of its own, so the fragment decides when to set or clear the flag.
 */
package se.dorvivia.bandbond.ui.login.landingpage

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import se.dorvivia.bandbond.data.source.repositories.personalprofile.PersonalProfileRepo

@HiltViewModel
class LandingPageViewModel @Inject constructor(
    private val personalProfileRepo: PersonalProfileRepo,
) : ViewModel() {

    fun setFestivalOnboardingFlag() {
        personalProfileRepo.setFestivalOnboardingFlag()
    }

    fun clearFestivalOnboardingFlag() {
        personalProfileRepo.clearFestivalOnboardingFlag()
    }
}

/*
 * Lists festivals for onboarding and, when the user picks one, runs a chain of calls that ends in
 * a navigation signal. Every field is Compose state, so the screen recomposes when any of them
 * changes. Picking a festival calls three steps in order: create an anonymous user, fetch the
 * personal profile, then save the festival. The chain stops at the first Fail, which sets error
 * and clears isLoading. navigateToEvent is a one-shot signal that handleNavigationToEvent resets.
 */
package se.dorvivia.bandbond.ui.login.onboarding.festival

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import se.dorvivia.bandbond.data.domain.models.events.ShallowEventModel
import se.dorvivia.bandbond.data.source.RepositoryResult
import se.dorvivia.bandbond.data.source.remote.entities.ListResponseEntity
import se.dorvivia.bandbond.data.source.repositories.auth.AuthRepo
import se.dorvivia.bandbond.data.source.repositories.event.EventsRepo
import se.dorvivia.bandbond.data.source.repositories.personalprofile.PersonalProfileRepo
import se.dorvivia.bandbond.ui.utils.createErrorMessage

class OnBoardingFestivalViewModel @Inject constructor(
    private val authRepo: AuthRepo,
    private val eventsRepo: EventsRepo,
    private val personalProfileRepo: PersonalProfileRepo
) : ViewModel() {

    /**
     * Holds text built by createErrorMessage from a failing result's code and message. Unlike the
     * other fields, the screen can also set it.
     */
    var error: String? by mutableStateOf(null)

    var festivals: List<ShallowEventModel>? by mutableStateOf(null)
        private set

    var isLoading by mutableStateOf(false)
        private set

    /**
     * Holds the chosen festival's id only after the save succeeds. It stays set until
     * handleNavigationToEvent clears it.
     */
    var navigateToEvent: Long? by mutableStateOf(null)
        private set


    /**
     * A Success replaces festivals with the response's list. A Fail sets error and leaves
     * festivals unchanged. Any other result changes nothing, and isLoading is never touched here.
     */
    fun loadFestivals() {
        viewModelScope.launch {
            val result = eventsRepo.getFestivalsWithNoHeader()
            if (result is RepositoryResult.Fail) {
                error = createErrorMessage(result.code, result.errorMessage)
            } else if (result is RepositoryResult.Success) {
                festivals =
                    (result.value as ListResponseEntity<ShallowEventModel>).list
            }
        }
    }


    fun handleOnFestivalClicked(shallowEventModel: ShallowEventModel) {
        // Set before the coroutine starts so the busy state shows at once. It is cleared on each
        // Fail and after a successful save.
        isLoading = true
        viewModelScope.launch {
            val anonUserResult = authRepo.createAnonUser()

            if (anonUserResult is RepositoryResult.Fail) {
                error = createErrorMessage(anonUserResult.code, anonUserResult.errorMessage)
                isLoading = false
                return@launch
            } else if (anonUserResult !is RepositoryResult.Success) {
                return@launch
            } else {
                // Runs only once the anonymous user exists, and passes true to the profile fetch.
                val getPersonalProfileResult = personalProfileRepo.getPersonalProfile(true)

                if (getPersonalProfileResult is RepositoryResult.Success) {
                    // Saves the clicked event's id, image, titleAlt and startTime. Navigation is
                    // signalled only if this call succeeds.
                    val saveFestivalToProfileResult = eventsRepo.saveFestivalById(
                        shallowEventModel.id,
                        shallowEventModel.image,
                        shallowEventModel.titleAlt,
                        shallowEventModel.startTime
                    )
                    if (saveFestivalToProfileResult is RepositoryResult.Success) {
                        isLoading = false
                        navigateToEvent = shallowEventModel.id
                    } else if (saveFestivalToProfileResult is RepositoryResult.Fail) {
                        error = createErrorMessage(
                            saveFestivalToProfileResult.code,
                            saveFestivalToProfileResult.errorMessage
                        )
                        isLoading = false
                    }
                } else if (getPersonalProfileResult is RepositoryResult.Fail) {
                    error = createErrorMessage(
                        getPersonalProfileResult.code,
                        getPersonalProfileResult.errorMessage
                    )
                    isLoading = false
                }
            }
        }

    }

    /**
     * After a reset, the same id is not signalled again unless another click sets it.
     */
    fun handleNavigationToEvent() {
        navigateToEvent = null
    }

    fun clearFestivalOnboardingFlag() {
    }


}

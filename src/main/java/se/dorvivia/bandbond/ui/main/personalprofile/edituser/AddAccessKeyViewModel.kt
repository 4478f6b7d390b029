/*
 * Holds the state for a screen where the user enters an access code, reloads their personal
 * profile and revokes posting rights given to other profiles. submitAuthCode reads authCode and,
 * based on its prefix, either asks PersonalProfileRepo to add posting rights or to upgrade the
 * user to artist. Each successful change triggers a forced fetchUserData, which publishes the new
 * profile through profile. Any failure becomes a message in errorMessage. The nullable Boolean
 * flags act as one-shot events: null means nothing is pending, and the handle methods set them
 * back to null.
 */
package se.dorvivia.bandbond.ui.main.personalprofile.edituser

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import se.dorvivia.bandbond.data.domain.models.personalprofiles.PersonalProfileModel
import se.dorvivia.bandbond.data.domain.models.profiles.Profile
import se.dorvivia.bandbond.data.source.RepositoryResult
import se.dorvivia.bandbond.data.source.repositories.personalprofile.PersonalProfileRepo
import se.dorvivia.bandbond.ui.utils.createErrorMessage

class AddAccessKeyViewModel @Inject constructor(
    private val personalProfileRepo: PersonalProfileRepo
) : ViewModel() {
    /**
     * The field is public and mutable so the screen can write the typed code into it. It is read
     * only by submitAuthCode and is reset to an empty string after a successful grant or upgrade.
     */
    val authCode = MutableLiveData("")
    private val _errorMessage: MutableLiveData<String?> = MutableLiveData(null)
    val errorMessage: LiveData<String?> = _errorMessage

    private val _authCodeAccepted: MutableLiveData<Boolean?> = MutableLiveData(null)
    val authCodeAccepted: LiveData<Boolean?> = _authCodeAccepted

    private val _revokeAccessCodeSuccess: MutableLiveData<Boolean?> = MutableLiveData(null)
    val revokeAccessCodeSuccess: LiveData<Boolean?> = _revokeAccessCodeSuccess

    private val _profile: MutableLiveData<PersonalProfileModel?> = MutableLiveData(null)
    val profile: LiveData<PersonalProfileModel?> = _profile

    fun submitAuthCode() {
        viewModelScope.launch {
            // Nothing happens if the value is null. The prefix check ignores case and uses the
            // untrimmed text, so "BAND42" goes to addAccessCode while " band42", with a leading
            // space, goes to upgradeUserToArtist.
            authCode.value?.let {
                // Codes starting with "band" grant posting rights; any other code upgrades the user to artist
                when (it.startsWith("band", true)) {
                    true -> addAccessCode(it)
                    false -> upgradeUserToArtist(it)
                }
            }
        }
    }

    private suspend fun upgradeUserToArtist(accessCode: String) {
        // Only the trimmed code is sent to the repository.
        val result = personalProfileRepo.upgradeUserToArtistByToken(accessCode.trim())

        when (result) {
            is RepositoryResult.Success -> {
                // The code is marked accepted only if this forced reload also succeeds. If the
                // reload fails, an error is shown even though the upgrade itself went through.
                val getPersonalProfileResult = personalProfileRepo.getPersonalProfile(forced = true)
                when (getPersonalProfileResult) {
                    is RepositoryResult.Success -> {
                        _authCodeAccepted.postValue(true)
                        // Direct assignment works here because viewModelScope runs on the main
                        // dispatcher.
                        authCode.value = ""
                        // fetchUserData starts a separate coroutine, so the profile updates after
                        // this method returns. On this path the profile is loaded twice.
                        fetchUserData(force = true)
                    }
                    is RepositoryResult.Fail -> {
                        _errorMessage.postValue(
                            createErrorMessage(
                                getPersonalProfileResult.code,
                                getPersonalProfileResult.errorMessage
                            )
                        )
                    }
                }
            }
            is RepositoryResult.Fail -> {
                _errorMessage.postValue(
                    createErrorMessage(
                        result.code,
                        result.errorMessage
                    )
                )
            }
        }
    }

    private suspend fun addAccessCode(accessCode: String) {
        val result = personalProfileRepo.addPostingRightsToOtherProfile(accessCode.trim())

        when (result) {
            is RepositoryResult.Success -> {
                _authCodeAccepted.postValue(true)
                authCode.value = ""
                fetchUserData(force = true)
            }
            is RepositoryResult.Fail -> {
                _errorMessage.postValue(
                    createErrorMessage(
                        result.code,
                        result.errorMessage
                    )
                )
            }
        }
    }

    fun fetchUserData(force: Boolean) {
        viewModelScope.launch {
            val result = personalProfileRepo.getPersonalProfile(force)

            when (result) {
                is RepositoryResult.Success -> {
                    // The success value is cast to PersonalProfileModel before it is published.
                    _profile.postValue(result.value as PersonalProfileModel)

                }
                is RepositoryResult.Fail -> {
                    // The repository's own error text is replaced with a fixed message, but its
                    // code is kept.
                    _errorMessage.postValue(
                        createErrorMessage(
                            result.code,
                            "Could not fetch user profile"
                        )
                    )
                }
            }
        }
    }

    fun revokeProfile(profile: Profile) {
        viewModelScope.launch {
            // The profile whose posting rights are revoked is identified by both its id and its
            // type.
            val result = personalProfileRepo.revokePostingRights(profile.id, profile.type)

            when (result) {
                is RepositoryResult.Success -> {
                    _revokeAccessCodeSuccess.postValue(true)
                    fetchUserData(force = true)
                }
                is RepositoryResult.Fail -> {
                    _errorMessage.postValue(
                        createErrorMessage(
                            result.code,
                            result.errorMessage
                        )
                    )
                }
            }
        }
    }

    /**
     * Call this after showing the error, so the same message is not shown again when observers
     * re-subscribe.
     */
    fun handleErrorMessage() {
        _errorMessage.value = null
    }

    fun handleAuthCodeAccepted() {
        _authCodeAccepted.value = null
    }

    fun handleRevokeAccessCodeSuccess() {
        _revokeAccessCodeSuccess.value = null
    }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }
}

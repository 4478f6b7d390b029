/*
 * Backs the new-post screen: it loads the user's personal profile and tracks which profile posts,
 * collects the picked media and the band and event tags, fetches link preview metadata and
 * supplies an unexpired JWT before upload. Results and errors reach the UI through LiveData, and
 * the handle methods reset the error holders to null once they are shown. personalProfileModel is
 * lateinit, so it can only be read after getProfilesWithPostingRights has succeeded. When the view
 * model is cleared, the shared NewPostStorage is wiped unless fromMyFeed is set.
 */
package se.dorvivia.bandbond.ui.main.newpost

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.auth0.android.jwt.JWT
import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Inject
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import se.dorvivia.bandbond.data.domain.models.LinkModel
import se.dorvivia.bandbond.data.domain.models.TagArg
import se.dorvivia.bandbond.data.domain.models.personalprofiles.PersonalProfileModel
import se.dorvivia.bandbond.data.domain.models.profiles.Profile
import se.dorvivia.bandbond.data.source.RepositoryResult
import se.dorvivia.bandbond.data.source.remote.entities.LinkResponseModel
import se.dorvivia.bandbond.data.source.repositories.auth.AuthRepo
import se.dorvivia.bandbond.data.source.repositories.feed.FeedRepo
import se.dorvivia.bandbond.data.source.repositories.personalprofile.PersonalProfileRepo
import se.dorvivia.bandbond.ui.utils.createErrorMessage
import timber.log.Timber

class NewPostViewModel @Inject constructor(
    private val personalProfileRepo: PersonalProfileRepo,
    private val sharedPreferences: SharedPreferences,
    private val feedRepo: FeedRepo,
    private val authRepo: AuthRepo
) : ViewModel() {
    // Profiles
    lateinit var personalProfileModel: PersonalProfileModel

    // Fetching link
    private var fetchingLink = false

    // User selected media and tagged entities
    var newPostMediaModelList: MutableList<NewPostMediaModel> = mutableListOf()
    var taggedBands: MutableList<TagArg> = mutableListOf()
    var taggedEvent: TagArg? = null
    var fromMyFeed = false

    @Inject
    lateinit var newPostStorage: NewPostStorage

    // LiveData
    private val _errorMessage = MutableLiveData<String>(null)
    val errorMessage: LiveData<String> get() = _errorMessage

    private val _validToken = MutableLiveData<String>(null)
    val validToken: LiveData<String> get() = _validToken

    /**
     * Starts from the repository's acting profile as it is at construction, which may still be
     * null.
     */
    private val _actingProfile = MutableLiveData<Profile>(personalProfileRepo.actingProfile.value)
    val actingProfile: LiveData<Profile> get() = _actingProfile

    private val _fetchedLinkModel = MutableLiveData<LinkModel?>()
    val fetchedLinkModel: LiveData<LinkModel?> get() = _fetchedLinkModel

    private val _errorFetchLink = MutableLiveData<String>()
    val errorFetchLink: LiveData<String> get() = _errorFetchLink


    // Get users personal profile
    fun getProfilesWithPostingRights() {
        viewModelScope.launch {
            when (val repoResult = personalProfileRepo.getPersonalProfile(false)) {
                is RepositoryResult.Fail -> {
                    val errorMessage = createErrorMessage(repoResult.code, repoResult.errorMessage)
                    _errorMessage.postValue("Get user: $errorMessage")
                }
                is RepositoryResult.Success -> {
                    // The cast expects the success value to be a PersonalProfileModel; any other
                    // type throws inside the coroutine.
                    val result = repoResult.value as PersonalProfileModel
                    personalProfileModel = result
                    // Republishes the repository's acting profile, so observers get the value that
                    // holds after the fetch.
                    _actingProfile.postValue(personalProfileRepo.actingProfile.value)
                }
            }
            return@launch
        }
    }

    fun handleErrorMessage() {
        // Observers receive this null and must ignore it; setting value directly means this must
        // be called on the main thread.
        _errorMessage.value = null
    }

    fun getValidAccessToken() {
        // A missing token becomes an empty string. isExpired(0) allows no leeway, so the token
        // counts as expired the moment its expiry time passes.
        val token = sharedPreferences.getString("jwt-token", "") ?: ""
        if (JWT(token).isExpired(0)) {
            Timber.d("token has expired")
            try {
                // Reporting failures are swallowed, so the refresh still runs.
                FirebaseCrashlytics.getInstance().recordException(java.lang.Exception("JWT Expired at upload"))
            } catch (e: Exception) {
            }
            refreshToken()
        }else{
            _validToken.postValue(token)
        }
    }

    /**
     * The token arrives later from the coroutine here, but at once on the unexpired path, so
     * callers should start the upload from the validToken observer rather than right after calling
     * getValidAccessToken.
     */
    private fun refreshToken() {
        viewModelScope.launch {
            val defaultErrorMessage = "Failed to upload: Could not refresh token"
            when (val repoResult = authRepo.renewJwtToken()) {
                is RepositoryResult.Fail -> {
                    try {
                        FirebaseCrashlytics.getInstance()
                            .recordException(Exception(defaultErrorMessage))
                    } catch (e: Exception) {
                    }

                    // Prefers the repository's own message and falls back to the fixed text.
                    _errorMessage.postValue(repoResult.errorMessage ?: defaultErrorMessage)
                }
                is RepositoryResult.Success -> {
                    Timber.d("Renew token success")
                    _validToken.postValue(repoResult.value as String)
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        Timber.d("On Clear")
        viewModelScope.cancel()

        // With fromMyFeed true, the stored new-post state outlives this view model; otherwise it
        // is cleared here.
        if(!fromMyFeed){
            newPostStorage.clearAllStates()
        }
    }

    // Replace the tagged bands with the given list
    fun addTaggedBands(bands: List<TagArg>) {
        // Clearing first makes each call a full replacement, so tags from earlier calls do not
        // pile up.
        taggedBands.clear()
        taggedBands.addAll(bands)
    }

    fun addTaggedEvent(event: TagArg?) {
        taggedEvent = event
    }

    fun changeActingProfile(id: Long) {
        // Unlike the profile fetch, this runs on the caller's thread with no coroutine.
        when (val repoResult = personalProfileRepo.changeActingProfileById(id)) {
            is RepositoryResult.Fail -> {
                val errorMessage = createErrorMessage(repoResult.code, repoResult.errorMessage)
                _errorMessage.postValue(errorMessage)
            }
            is RepositoryResult.Success -> {
                // A null success value means the change did not happen. The code then falls back
                // to the first stored profile and reports code -20. If no stored profile exists,
                // it posts code -22 and returns.
                if (repoResult.value == null) {
                    val result = personalProfileRepo.storedPersonalProfile.value
                        ?: return _errorMessage.postValue(
                            createErrorMessage(
                                -22,
                                "Could not fetch profile"
                            )
                        )

                    _actingProfile.postValue(result.profiles[0].profile)
                    _errorMessage.postValue(
                        createErrorMessage(
                            -20,
                            "Could not change profile"
                        )
                    )
                } else {
                    _actingProfile.postValue(repoResult.value as Profile)
                }
            }
        }
        return
    }

    fun addMediaToList(mediaModel: NewPostMediaModel) {
        Timber.d("addMediaToList: ${mediaModel}")
        newPostMediaModelList.add(mediaModel)
        Timber.d("new post media list size: ${newPostMediaModelList.size}")
        return
    }

    // Fetch link metadata unless a fetch is running or a link is already loaded
    fun fetchLinkData(url: String) {
        // Only one fetch per loaded link: clearLinkData must run before a different URL can be
        // fetched.
        if (fetchingLink) return
        else if (_fetchedLinkModel.value != null) return

        viewModelScope.launch {
            // The flag is reset on both branches, so a failed fetch does not block later retries.
            fetchingLink = true
            when (val repoResult = feedRepo.getLinkData(url)) {
                is RepositoryResult.Fail -> {
                    _errorFetchLink.postValue("Could not fetch link metadata")
                    // Setting value updates the holder at once for the guard above, and the post
                    // then delivers the same value again.
                    _fetchedLinkModel.value = null
                    _fetchedLinkModel.postValue(null)
                    fetchingLink = false
                }
                is RepositoryResult.Success -> {
                    fetchingLink = false
                    val data = repoResult.value
                    // A success value of any other type leaves the link unset and raises no error.
                    if (data is LinkResponseModel) {
                        _fetchedLinkModel.value = data.link
                        _fetchedLinkModel.postValue(data.link)
                    }
                }
            }
        }
    }

    fun clearLinkData() {
        // Resetting to null lets the next fetchLinkData call pass its guard.
        _fetchedLinkModel.value = null
    }

    fun restoreLinkData(link: LinkModel?) {
        // A null argument is ignored, so restoring never clears a link already loaded. The post is
        // asynchronous, so the guard in fetchLinkData sees the link only after the main thread
        // applies it.
        if(link != null) {
            _fetchedLinkModel.postValue(link)
        }
    }

    fun handleFetchLinkError() {
        // Works like handleErrorMessage: it resets the link error once it has been shown.
        _errorFetchLink.value = null
    }
}

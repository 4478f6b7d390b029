/*
 * Holds the main screen's shared state as LiveData: errors, song-preview playback, new-activity
 * and festival-icon flags, and a pending navigation link. Repository calls run in viewModelScope,
 * and only their failures, or values the UI needs, are posted back. SharedPreferences keys tie
 * calls together: fetchBandList reads "init-band" and "band-last-updated", hasHeaders reads the
 * profile keys that onCleared removes, and registerFCMToken stores the accepted token.
 * Song-preview methods pick between play and pause requests by comparing the incoming song with
 * _currentlyPlayingSong and the last known playState.
 */
package se.dorvivia.bandbond.ui

import android.content.SharedPreferences
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import se.dorvivia.bandbond.data.domain.models.CurrentlyPlayingModel
import se.dorvivia.bandbond.data.domain.models.SongPreview
import se.dorvivia.bandbond.data.domain.models.profiles.Profile
import se.dorvivia.bandbond.data.source.RepositoryResult
import se.dorvivia.bandbond.data.source.repositories.activities.ActivitiesRepo
import se.dorvivia.bandbond.data.source.repositories.event.EventsRepo
import se.dorvivia.bandbond.data.source.repositories.feed.FeedRepo
import se.dorvivia.bandbond.data.source.repositories.personalprofile.PersonalProfileRepo
import se.dorvivia.bandbond.data.source.repositories.profile.ProfileRepo
import se.dorvivia.bandbond.ui.utils.createErrorMessage
import timber.log.Timber

class MainActivityViewModel @Inject constructor(
    private val personalProfileRepo: PersonalProfileRepo,
    private val profileRepo: ProfileRepo,
    private val sharedPreferences: SharedPreferences,
    private val activitiesRepo: ActivitiesRepo,
    private val feedRepo: FeedRepo,
    private val eventsRepo: EventsRepo
) :
    ViewModel() {

    private val _currentlyPlayingSong: MutableLiveData<CurrentlyPlayingModel> =
        MutableLiveData<CurrentlyPlayingModel>()

    /**
     * Starts as stopped, so a first tap on any song requests play rather than pause.
     */
    private val _playState = MutableLiveData(STATE_SONG_PREVIEW_STOPPED)
    /**
     * Kept until handleLinkNav clears it, so the link survives until it has been handled.
     */
    var navLink: Pair<String, Bundle?>? = null
        private set
    val userData: LiveData<Profile?> = personalProfileRepo.actingProfile
    private val _errorMessage = MutableLiveData<String>(null)
    private val _state = MutableLiveData<String>(null)
    private val _hasNewActivities = MutableLiveData<Boolean>(null)
    /**
     * Pair of festival id and optional icon value; null means no icon is shown.
     */
    private val _festivalIconData = MutableLiveData<Pair<Long, String?>>(null)
    private val _shouldHideFestivalTab = MutableLiveData(false)
    val shouldHideFestivalTab: LiveData<Boolean> = _shouldHideFestivalTab
    val currentlyPlayingSong: LiveData<CurrentlyPlayingModel>
        get() = _currentlyPlayingSong

    val playState: LiveData<Int>
        get() = _playState

    val errorMessage: LiveData<String>
        get() = _errorMessage

    val state: LiveData<String>
        get() = _state

    val hasNewActivities: LiveData<Boolean>
        get() = _hasNewActivities

    val festivalIconData: LiveData<Pair<Long, String?>>
        get() = _festivalIconData

    var userSetVolume = false

    init {
        sharedPreferences.getBoolean("perf-onboarding", false)
    }

    /**
     * A forced call or a missing "init-band" flag always triggers a full fetch. Otherwise only an
     * update check runs.
     */
    fun fetchBandList(force: Boolean) {
        if (!force && sharedPreferences.getBoolean("init-band", false)) {
            checkForUpdates()
        } else {
            fetchAllBands()
        }
    }

    private fun fetchAllBands() {
        viewModelScope.launch {
            when (val result = profileRepo.getAllBands(true, true)) {
                is RepositoryResult.Fail -> {
                    // Removing the timestamp makes the next checkForUpdates fall back to a full
                    // fetch instead of checking against a stale date.
                    sharedPreferences.edit()
                        .remove("band-last-updated")
                        .apply()
                    _errorMessage
                        .postValue(createErrorMessage(result.code, result.errorMessage))
                }
                is RepositoryResult.Success -> {}
            }
        }
    }

    private fun checkForUpdates() {
        val updatedDate = sharedPreferences.getString("band-last-updated", "")
        // With no stored timestamp, or an empty one, there is nothing to compare against, so the
        // full list is fetched.
        if (updatedDate.isNullOrEmpty()) {
            fetchAllBands()
            return
        }
        viewModelScope.launch {
            when (val result = profileRepo.checkForBandListUpdate(
                updatedDate
            )) {
                is RepositoryResult.Fail -> {
                    _errorMessage.postValue(
                        createErrorMessage(
                            result.code,
                            result.errorMessage
                        )
                    )
                }
                is RepositoryResult.Success -> {}
            }
        }
    }

    /**
     * Identifies songs by spotifyUri. Repeating the current song toggles it: if playState is
     * STATE_SONG_PREVIEW_PLAYING a pause is requested, otherwise play is requested. A new song
     * replaces the current one and requests play.
     */
    fun setSongPreview(songPreview: SongPreview?) {
        if (songPreview == null) return
        /** first check if users is trying the same song
         * If so, checks playing state
         * - If not playing, play
         * - Else, pause
         * - return
         */
        if (_currentlyPlayingSong.value?.songPreview?.spotifyUri == songPreview.spotifyUri) {
            // playState.value holds only delivered values, so a state posted a moment earlier may
            // not be seen yet.
            playState.value?.let { state ->
                if (state == STATE_SONG_PREVIEW_PLAYING) {
                    _playState.postValue(STATE_REQUEST_SONG_PREVIEW_PAUSE)
                    return
                }
            }
            _playState.postValue(STATE_REQUEST_SONG_PREVIEW_PLAY)
            return
        }
        /**
         * Means, new song should be played
         * - Set current song and request play
         */
        _currentlyPlayingSong.postValue(
            CurrentlyPlayingModel(
                -1,
                songPreview.artist ?: "Unknown",
                songPreview
            )
        )
        _playState.postValue(STATE_REQUEST_SONG_PREVIEW_PLAY)
    }

    /**
     * Matches on band id instead of the URI: the same band toggles play and pause, and another
     * band replaces the song. With a null preview, the preview is loaded from the repository
     * before play is requested.
     */
    fun setSongPreview(id: Long, bandName: String, songPreview: SongPreview?) {
        _currentlyPlayingSong.value?.let {
            if (id == it.bandId) {
                playState.value?.let { state ->
                    if (state == STATE_SONG_PREVIEW_PLAYING) {
                        _playState.postValue(STATE_REQUEST_SONG_PREVIEW_PAUSE)
                        return
                    }
                }
                _playState.postValue(STATE_REQUEST_SONG_PREVIEW_PLAY)
                return
            }
        }

        if(songPreview == null){
            viewModelScope.launch {
                when(val result = profileRepo.getSongPreview(id)){
                    is RepositoryResult.Fail -> {
                        // The error is prefixed so the user can tell a preview failure from other
                        // errors.
                        _errorMessage.postValue("Loading preview: " + createErrorMessage(result.code, result.errorMessage))
                    }
                    is RepositoryResult.Success -> {
                        _currentlyPlayingSong.postValue(
                            CurrentlyPlayingModel(id, bandName, result.value as SongPreview)
                        )
                        _playState.postValue(STATE_REQUEST_SONG_PREVIEW_PLAY)
                    }
                }
            }
            return
        }
        _currentlyPlayingSong.postValue(
            CurrentlyPlayingModel(id, bandName, songPreview)
        )
        _playState.postValue(STATE_REQUEST_SONG_PREVIEW_PLAY)
    }

    /**
     * Lets the host pass the player's real status back in, for example STATE_SONG_PREVIEW_PLAYING,
     * which the setSongPreview overloads use to choose pause over play.
     */
    fun setPlayerStateFromMain(playState: Int) {
        _playState.postValue(playState)
    }

    fun getUserData(force: Boolean) {
        viewModelScope.launch {
            when (val result = personalProfileRepo.getPersonalProfile(force)) {
                is RepositoryResult.Fail -> {
                    _errorMessage.postValue(createErrorMessage(result.code, result.errorMessage))
                }
                is RepositoryResult.Success -> {}
            }
        }
    }

    fun handleErrorMessage() {
        // setValue instead of postValue, so this must be called on the main thread, and observers
        // see null at once.
        _errorMessage.value = null
    }

    fun storeAppLastUsed() {
        personalProfileRepo.setAppLastUsed()
    }

    fun setState(state: String) {
        _state.postValue(state)
    }

    /**
     * Returns the stored value on success and "Unknown" on any failure.
     */
    fun getLastAppUse(): String {
        val data = personalProfileRepo.getAppLastUsed()
        if (data is RepositoryResult.Success) {
            return data.value
        }
        return "Unknown"
    }

    override fun onCleared() {
        super.onCleared()
        // These are the keys hasHeaders checks, so after clearing it returns false until they are
        // written again.
        sharedPreferences.edit()
            .remove("Profile-Type")
            .remove("Profile-ID")
            .apply()
    }

    fun storeLink(link: String, payload: Bundle?) {
        navLink = Pair(link, payload)
    }

    fun handleLinkNav() {
        navLink = null
    }

    fun registerFCMToken(token: String?) {
        viewModelScope.launch {
            // A null token skips registration entirely.
            token?.let {
                when (val response = personalProfileRepo.registerFCMToken(it, "android")) {
                    is RepositoryResult.Fail -> {
                        _errorMessage.postValue(
                            createErrorMessage(
                                response.code,
                                "Error FCM: ${response.errorMessage}"
                            )
                        )
                    }
                    is RepositoryResult.Success -> {
                        // The token is saved only after the server accepted it.
                        sharedPreferences.edit()
                            .putString("fcm-token", token)
                            .apply()
                    }
                }
            }
        }
    }

    fun checkForNewActivities() {
        viewModelScope.launch {
            when (val response = activitiesRepo.hasNewActivities()) {
                is RepositoryResult.Fail -> {}
                is RepositoryResult.Success -> {
                    _hasNewActivities.postValue(response.value)
                }
            }
        }
    }

    fun handleNewActivities() {
        _hasNewActivities.postValue(false)
    }

    fun hasHeaders(): Boolean {
        val userId = sharedPreferences.getLong(
            "Profile-ID",
            -1
        )
        val userType = sharedPreferences
            .getString("Profile-Type", "")
        // True only when both values are present. Example: ID 5 with type "" gives false, and ID
        // -1 with any type gives false.
        return !(userId == -1L || userType.isNullOrBlank())
    }

    fun clearStoredFeeds() {
        feedRepo.clearAllLists()
    }

    fun setCurrentFestivalIconData(pair: Pair<Long, String?>) {
        Timber.d("set current festival icon data: ${pair.first} & ${pair.second}")
        viewModelScope.launch {
            // Once an icon is set, later calls are ignored until setFestivalUnsaved or
            // handleFestivalIconAtLogout clears it.
            if(_festivalIconData.value != null) return@launch
            val festivalId =  eventsRepo.checkIfOngoingFestival()
            // The icon is shown only for the ongoing festival and only with a non-null value.
            // Example: pair (42, "x") with ongoing festival 42 posts (42, "x"), and with festival
            // 7 it posts nothing.
            if (festivalId == pair.first && pair.second != null){
                _festivalIconData.postValue(Pair(pair.first, pair.second))
            }
        }
    }

    fun setFestivalUnsaved(festivalId: Long) {
        Timber.d("Unsave festival: inc id: $festivalId")
        Timber.d("Unsave festival: inc id: ${_festivalIconData.value?.first}")
        // Clears the icon only when the unsaved festival is the one currently shown.
        _festivalIconData.value?.let { iconData ->
            if (festivalId == iconData.first) {
                Timber.d("Remove icon since it is null")
                _festivalIconData.postValue(null)
            }
        }
    }

    fun handleFestivalIconAtLogout() {
        _festivalIconData.postValue(null)
    }

    fun setShouldHideFestivalTab(inFestival: Boolean) {
        _shouldHideFestivalTab.postValue( inFestival )
    }

    fun resetBandFetch() {
        // commit writes synchronously, so the flag is stored before this method returns.
        sharedPreferences.edit().putBoolean("session-band-fetch", false).commit()
    }

    /**
     * REQUEST values are commands posted to the player, and the others describe its status.
     */
    companion object {
        const val STATE_REQUEST_SONG_PREVIEW_PLAY = 11
        const val STATE_SONG_PREVIEW_PLAYING = 10
        const val STATE_REQUEST_SONG_PREVIEW_STOP = -11
        const val STATE_SONG_PREVIEW_STOPPED = -1
        const val STATE_SONG_PREVIEW_PAUSED = 20
        const val STATE_REQUEST_SONG_PREVIEW_PAUSE = 21
    }
}

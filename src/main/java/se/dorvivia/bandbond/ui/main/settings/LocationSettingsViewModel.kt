package se.dorvivia.bandbond.ui.main.settings

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import se.dorvivia.bandbond.data.domain.models.City
import se.dorvivia.bandbond.data.source.RepositoryResult
import se.dorvivia.bandbond.data.source.remote.entities.UserLocationSettingsEntity
import se.dorvivia.bandbond.data.source.repositories.personalprofile.PersonalProfileRepo
import se.dorvivia.bandbond.data.source.repositories.search.SearchRepo
import se.dorvivia.bandbond.ui.utils.createErrorMessage

/**
 * A ViewModel handling the user's location settings.
 * accepts a SearchRepo and a PersonalProfileRepo as injected parameters
 */
class LocationSettingsViewModel @Inject constructor(
    private val searchRepo: SearchRepo,
    private val personalProfileRepo: PersonalProfileRepo
) : ViewModel() {

    /**
     * Blocks a second removal while one is in flight. It is set only by removeSavedLocation, and
     * it is cleared in both branches of sendUpdatedLocationSettings, so a failed update still
     * allows a retry.
     */
    var isRemoving = false

    private val _errorMessage = MutableLiveData<String?>(null)
    val errorMessage: LiveData<String?>
        get() = _errorMessage

    private val _locationFound = MutableLiveData<UserLocationSettingsEntity?>(null)
    val locationFound: LiveData<UserLocationSettingsEntity?>
        get() = _locationFound

    private val _storedLocations = MutableLiveData<UserLocationSettingsEntity?>(null)
    val storedLocations: LiveData<UserLocationSettingsEntity?>
        get() = _storedLocations

    private val _hasUserChangedLocation = MutableLiveData(false)
    val hasUserChangedLocation: LiveData<Boolean>
        get() = _hasUserChangedLocation

    private var job: Job? = null

    /**
     * Function for finding a location (City/Country) based on the query String passed to it.
     *
     * If the Result of the search was a Fail the error message is passed to the corresponding
     * LiveData field.
     *
     * if the Result of the search was a Success the list of options is passed to the corresponding
     * LiveData field.
     *
     * @param query A String value used to query the backend for locations.
     *
     */
    fun findLocationsByStringQuery(query: String) {
        // cancel any previous search that is still running
        job?.cancel()
        // Keeping the new Job lets the next query cancel this one. Only text searches are tracked.
        // A location search can still post its result after a text search.
        job = viewModelScope.launch {
            when (val searchResponse = searchRepo.searchForCitiesAndCountries(query)) {
                is RepositoryResult.Fail -> {
                    // If the repo gives no code, -1 is passed to createErrorMessage. The same
                    // fallback is used in every Fail branch.
                    _errorMessage.postValue(
                        createErrorMessage(
                            searchResponse.code ?: -1,
                            searchResponse.errorMessage ?: "Unknown search error"
                        )
                    )
                }

                is RepositoryResult.Success<*> -> {
                    // This expects the Success value to be a UserLocationSettingsEntity. The
                    // unchecked cast throws on any other type.
                    _locationFound.postValue(searchResponse.value as UserLocationSettingsEntity)
                }
            }
        }
    }

    /**
     * Function for finding a location (City/Country) based on the Location retrieved from the
     * various providers of your device.
     *
     * If the Result of the search was a Fail the error message is passed to the corresponding
     * LiveData field.
     *
     * if the Result of the search was a Success the list of options is passed to the corresponding
     * LiveData field.
     *
     * @param location A Location retrieved from an Android System service providing a recent known
     *      location.
     *
     */
    fun findLocationsBySystemLocations(location: Location) {
        // This Job is not stored, so a new text search does not cancel it, and overlapping calls
        // can post in any order.
        viewModelScope.launch {
            when (val searchResponse = searchRepo.searchForCitiesAndCountriesAtUserLocation(
                location.latitude,
                location.longitude
            )) {
                is RepositoryResult.Fail -> {
                    _errorMessage.postValue(
                        createErrorMessage(
                            searchResponse.code ?: -1,
                            searchResponse.errorMessage ?: "Unknown location error"
                        )
                    )
                }

                is RepositoryResult.Success<*> -> {
                    _locationFound.postValue(searchResponse.value as UserLocationSettingsEntity)
                }
            }
        }
    }

    /**
     * Fetches the user's stored Location settings, (list of locations the user likely are in)
     */
    fun fetchUserStoredLocations() {
        viewModelScope.launch {
            when (val repoResponse = personalProfileRepo.getUserLocationSettings()) {
                is RepositoryResult.Fail -> {
                    _errorMessage.postValue(
                        createErrorMessage(
                            repoResponse.code ?: -1,
                            repoResponse.errorMessage ?: "Could not fetch stored locations"
                        )
                    )
                }

                is RepositoryResult.Success<*> -> {
                    _storedLocations.postValue(repoResponse.value as UserLocationSettingsEntity)
                }
            }
        }
    }

    /**
     * Method for removing an already saved LocationListItem object from the user's stored locations.
     *
     * @param location the locationItem clicked by a user trying to be removed.
     */
    fun removeSavedLocation(location: LocationSettingsFragment.LocationAdapter.LocationListItem) {
        if(isRemoving) return
        isRemoving = true

        viewModelScope.launch {
            // we copy all the cities and countries saved in _storedLocations and modify the copy
            val locationsUpdatedCity = _storedLocations.value!!.cities.toMutableList()
            val locationsUpdatedCountry = _storedLocations.value!!.countries.toMutableList()
            //check the adapter for type info.
            when (location.type) {
                // Type 1 is always a LocationItemCity and type 2 a LocationItemCountry. Any other
                // type removes nothing, but the unchanged lists are still sent.
                TYPE_ITEM_CITY -> {
                    // remove drops only the first equal entry. If the list holds a duplicate, the
                    // other copy stays.
                    locationsUpdatedCity.remove((location as LocationSettingsFragment.LocationAdapter.LocationItemCity).city)
                }

                TYPE_ITEM_COUNTRY -> {
                    locationsUpdatedCountry.remove((location as LocationSettingsFragment.LocationAdapter.LocationItemCountry).countryCode)
                }
            }

            sendUpdatedLocationSettings(locationsUpdatedCity, locationsUpdatedCountry)
        }
    }

    /**
     * Saves the selectedLocation received from the UI to the user's stored locations.
     *
     * takes the selected location and puts the data from it in a copy of the already stored
     * locations and sends the modified version of user's stored locations to the repo for storing.
     *
     * @param listItem a LocationListItem selected by the user.
     *
     */
    fun storeSelectedLocation(listItem: LocationSettingsFragment.LocationAdapter.LocationListItem) {
        // Types other than 1 and 2 are silently ignored and nothing is saved.
        if (listItem.type == TYPE_ITEM_CITY) {
            val city = (listItem as LocationSettingsFragment.LocationAdapter.LocationItemCity).city
            saveLocationByCity(city)
        } else if (listItem.type == TYPE_ITEM_COUNTRY) {
            val country = (listItem as LocationSettingsFragment.LocationAdapter.LocationItemCountry).countryCode
            saveLocationByCountryCode(country)
        }
    }

    /**
     * Saves a selected City value to a copy of the already stored location settings and launches
     * the network coroutine to save the modified version.
     *
     * @param city to store in the user's location settings.
     *
     */
    private fun saveLocationByCity(city: City) {
        val userSettings = _storedLocations.value
        // If nothing has been fetched yet, saving starts from an empty list instead of failing.
        val previousCityList = userSettings?.cities?.toMutableList() ?: mutableListOf()
        // A duplicate is not sent to the repo. The current value is re-posted so observers still
        // get an emission. postValue notifies them even when the object is unchanged.
        if (previousCityList.contains(city)) {
            _storedLocations.postValue(_storedLocations.value)
            return
        }
        previousCityList.add(city)
        viewModelScope.launch {
            // The countries come from the snapshot taken before launch, not from the state at the
            // time the request runs.
            sendUpdatedLocationSettings(previousCityList, userSettings?.countries ?: listOf())
        }
    }

    /**
     * Saves a selected Country value to a copy of the already stored location settings and launches
     * the network coroutine to save the modified version.
     *
     * @param country to store in the user's location settings.
     *
     */
    private fun saveLocationByCountryCode(country: String) {
        val userSettings = _storedLocations.value
        val countryList = userSettings?.countries?.toMutableList() ?: mutableListOf()
        if (countryList.contains(country)) {
            _storedLocations.postValue(_storedLocations.value)
            return
        }
        countryList.add(country)
        viewModelScope.launch {
            sendUpdatedLocationSettings(userSettings?.cities ?: listOf(), countryList)
        }
    }

    /**
     * Sends the updated version of the stored location settings to the repo for storing.
     *
     * If the result of the storing process was a Fail, send an Error message over to the error
     * LiveData field. If it was a success, send the modified version of the model back to the
     * corresponding LiveData field, but also set a separate boolean to true for the user having
     * made change to their settings.
     *
     * @param updatedCities list of updated cities to store in the Location Settings model
     * @param updatedCountries list of updated countries to store in the Location Settings model
     *
     */
    private suspend fun sendUpdatedLocationSettings(
        updatedCities: List<City>,
        updatedCountries: List<String>
    ) {
        // Both lists form the full replacement set. Anything missing from them is no longer
        // stored.
        when(val repoResponse = personalProfileRepo.updateUserLocationSettings(updatedCities, updatedCountries)) {
            is RepositoryResult.Fail -> {
                _errorMessage.postValue(
                    createErrorMessage(
                        repoResponse.code ?: -1,
                        repoResponse.errorMessage ?: "Could not update locations"
                    )
                )
                isRemoving = false
                // On failure the last known value is re-posted, so observers redraw from the
                // unchanged stored state.
                _storedLocations.postValue(_storedLocations.value)
            }

            is RepositoryResult.Success<*> -> {
                // we set a separate LiveData value to keep track of whether user has changed
                // anything in their locations settings.
                _hasUserChangedLocation.postValue(true)
                isRemoving = false
                // The entity returned by the repo becomes the new state, not the lists that were
                // built locally.
                _storedLocations.postValue(repoResponse.value as UserLocationSettingsEntity)
            }
        }
    }

    /**
     * Reset the error message LiveData field when the view handles it in the UI.
     * (setting the value to null for next error message)
     */
    fun handleErrorMessage() {
        // setValue applies immediately and must be called on the main thread. A postValue still
        // pending can overwrite this null afterwards.
        _errorMessage.value = null
    }
}

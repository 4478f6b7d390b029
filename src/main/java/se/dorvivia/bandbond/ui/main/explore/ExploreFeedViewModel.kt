/*
 * Loads the explore feed through FeedRepo and exposes it to the UI together with an
 * initial-loading flag and an error message. The feed list is the repository's own LiveData store,
 * so this view model never writes to it. Its two actions ask the repository to refresh or fetch
 * more, then update the flag and the error. A shared isLoading flag lets only one request run at a
 * time.
 */
package se.dorvivia.bandbond.ui.main.explore

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import se.dorvivia.bandbond.data.domain.models.ExploreAdapterData
import se.dorvivia.bandbond.data.source.RepositoryResult
import se.dorvivia.bandbond.data.source.repositories.feed.FeedRepo
import se.dorvivia.bandbond.ui.utils.createErrorMessage

@HiltViewModel
class ExploreFeedViewModel @Inject constructor(
    private val feedRepo: FeedRepo,
) : ViewModel() {

    /**
     * Set synchronously before each launch and cleared in both result branches. A second call made
     * before the first coroutine finishes is therefore rejected rather than started in parallel.
     */
    private var isLoading = false
    var nextKey: String? = null
    var prevKey: String? = null

    private val _isInitLoading = MutableLiveData(false)
    val isInitLoading: LiveData<Boolean> = _isInitLoading

    val exploreFeed: LiveData<MutableList<ExploreAdapterData>> = feedRepo.exploreFeedListStore

    private val _errorMessage = MutableLiveData<String?>(null)
    val errorMessage: LiveData<String?>
        get() = _errorMessage

    init {
        refreshExploreFeed()
        loadExploreFeed()
    }

    fun loadExploreFeed() {
        if (isLoading) return
        isLoading = true
        viewModelScope.launch {
            // True only when nothing is shown yet, so the indicator covers the first load and not
            // later fetches. For example, a null or empty list gives true, while a list of 20
            // items gives false.
            _isInitLoading.value = exploreFeed.value.isNullOrEmpty()

            when (val result = feedRepo.getExploreFeed()) {
                is RepositoryResult.Fail -> {
                    isLoading = false
                    _isInitLoading.value = false
                    // The message is built from the repository's code and text and stays set until
                    // handleErrorMessage clears it.
                    _errorMessage.postValue(
                        createErrorMessage(
                            result.code,
                            result.errorMessage,
                        ),
                    )
                }

                is RepositoryResult.Success -> {
                    isLoading = false
                    _isInitLoading.value = false
                }
            }
        }
    }

    fun refreshExploreFeed() {
        if (isLoading) return
        isLoading = true
        viewModelScope.launch {
            when (val result = feedRepo.refreshExploreFeed()) {
                is RepositoryResult.Fail -> {
                    isLoading = false
                    _isInitLoading.value = false
                    _errorMessage.postValue(
                        createErrorMessage(
                            result.code,
                            result.errorMessage,
                        ),
                    )
                }

                is RepositoryResult.Success -> {
                    isLoading = false
                    _isInitLoading.value = false
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }

    /**
     * Called once the UI has shown the error, so an observer that attaches again does not display
     * the same message a second time.
     */
    fun handleErrorMessage() {
        _errorMessage.value = null
    }
}

/*
 * Backs the community fan feed screen by exposing the repository's shared feed list and
 * removed-item index as LiveData. It runs paging, refresh, report, delete, like, unlike and mute
 * as coroutines in viewModelScope. Each action posts its outcome into a nullable one-shot
 * LiveData, and failures also post a formatted error message. The screen calls the matching handle
 * method to reset that value to null so the same event is not acted on twice. The first page is
 * requested at construction.
 */
package se.dorvivia.bandbond.ui.main.explore

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import se.dorvivia.bandbond.data.source.RepositoryResult
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity
import se.dorvivia.bandbond.data.source.remote.entities.ShallowProfileRemoteEntity
import se.dorvivia.bandbond.data.source.repositories.feed.FeedRepo
import se.dorvivia.bandbond.data.source.repositories.personalprofile.PersonalProfileRepo
import se.dorvivia.bandbond.data.source.repositories.profile.ProfileRepo
import se.dorvivia.bandbond.ui.utils.createErrorMessage

class ExploreFanFeedViewModel @Inject constructor(
	private val feedRepo: FeedRepo,
	private val personalProfileRepo: PersonalProfileRepo,
	private val profileRepo : ProfileRepo
) : ViewModel() {
	/**
	 * Shared by getNewFanFeedPage and refreshFanFeed so a page fetch and a refresh never run at
	 * once; it is set before launching and cleared only on a Fail or Success result.
	 */
	private var isLoading = false
	/**
	 * This is the repository's own store, so list changes made by feedRepo appear here directly.
	 */
	val feed: LiveData<MutableList<PostRemoteEntity>> = feedRepo.communityFeedListStore
	private val _postDeleteFailed = MutableLiveData<Boolean>(null)
	val postDeleteFailed: LiveData<Boolean>
		get() = _postDeleteFailed
	private val _postReportSuccess = MutableLiveData<Boolean>(null)
	val postReportSuccess: LiveData<Boolean>
		get() = _postReportSuccess
	private val _unlikePostSuccess = MutableLiveData<Boolean>(null)
	val unlikePostSuccess: LiveData<Boolean>
		get() = _unlikePostSuccess
	private val _likePostSuccess = MutableLiveData<Boolean>(null)
	val likePostSuccess: LiveData<Boolean>
		get() = _likePostSuccess
	private val _errorMessage = MutableLiveData<String>(null)
	val errorMessage: LiveData<String>
		get() = _errorMessage
	private val _muteSuccess = MutableLiveData<Boolean>(null)
	val muteSuccess : LiveData<Boolean>
		get() = _muteSuccess

	/**
	 * Shared with feedRepo, so removal indexes the repository writes reach observers of this
	 * ViewModel.
	 */
	val itemRemoved: MutableLiveData<Int?> = feedRepo.itemRemoved

	init {
		getNewFanFeedPage()
	}


	fun getNewFanFeedPage() {
		// A second call while a fetch is in flight is dropped rather than queued.
		if (isLoading) return
		isLoading = true
		viewModelScope.launch {
			val result = feedRepo.getNextCommunityPage()
			when(result) {
				is RepositoryResult.Fail -> {
					isLoading = false
					_errorMessage.postValue(createErrorMessage(result.code, result.errorMessage))
				}
				is RepositoryResult.Success -> {
					isLoading = false
				}
				else -> {}
			}
		}
	}

	fun refreshFanFeed() {
		if (isLoading) return
		isLoading = true
		viewModelScope.launch {
			val result = feedRepo.refreshCommunityPage()
			when(result){
				is RepositoryResult.Fail -> {
					isLoading = false
					_errorMessage.postValue(createErrorMessage(result.code, result.errorMessage))
				}
				is RepositoryResult.Success -> {
					isLoading = false
				}
				else -> {}
			}
		}
	}

	/**
	 * Precondition: the repository must return Success here, since any other result makes the cast
	 * throw ClassCastException; the same holds for the next method.
	 */
	fun autoPlayVideosOverCell() = (personalProfileRepo.getAutoPlayCellSettings() as RepositoryResult.Success<Boolean>).value

	fun getNeverAutoPlayVideosSetting() = (personalProfileRepo.getNeverAutoPlaySettings() as RepositoryResult.Success<Boolean>).value

	fun reportPost(postId: Long, message: String) {
		viewModelScope.launch {
			val result = feedRepo.reportPostById(postId, message)

			when(result) {
				is RepositoryResult.Success -> {
					_postReportSuccess.postValue(true)
				}
				is RepositoryResult.Fail -> {
					_errorMessage.postValue(createErrorMessage(result.code, result.errorMessage))
				}
				else -> {}
			}
		}
	}

	fun deletePostById(postId: Long) {
		viewModelScope.launch {
			val result = feedRepo.deletePostById(postId)

			when(result){
				is RepositoryResult.Fail -> {
					_errorMessage.postValue(createErrorMessage(result.code, result.errorMessage))
					// Failure sets both the message and the flag; a successful delete posts
					// nothing from this method.
					_postDeleteFailed.postValue(true)
				}
				else -> {}
			}
		}
	}

	fun likePost(post: PostRemoteEntity) {
		viewModelScope.launch {
			val result = feedRepo.likePostById(post)

			when(result) {
				is RepositoryResult.Success -> {
					_likePostSuccess.postValue(true)
				}
				is RepositoryResult.Fail -> {
					_errorMessage.postValue(createErrorMessage(result.code, result.errorMessage))
					// Unlike reporting, a failed like also posts false, so observers of this flag
					// see three states: true, false and null after handling.
					_likePostSuccess.postValue(false)
				}
				else -> {}
			}
		}
	}

	fun unlikePost(post: PostRemoteEntity) {
		viewModelScope.launch {
			val result = feedRepo.unlikePostById(post)

			when(result) {
				is RepositoryResult.Success -> {
					_unlikePostSuccess.postValue(true)
				}
				is RepositoryResult.Fail -> {
					_errorMessage.postValue(createErrorMessage(result.code, result.errorMessage))
					_unlikePostSuccess.postValue(false)
				}
				else -> {}
			}
		}
	}

	/**
	 * Returns the current snapshot of the shared list, or a new empty list when the store has no
	 * value yet.
	 */
	fun getFullFeed() = feedRepo.communityFeedListStore.value ?: mutableListOf()

	fun handleErrorMessage() {
		// These reset methods use setValue, so they must be called on the main thread, while
		// results are posted with postValue from coroutines.
		_errorMessage.value = null
	}

	fun handleLikePostSuccess() {
		_likePostSuccess.value = null
	}
	fun handleUnlikePost() {
		_unlikePostSuccess.value = null
	}
	fun handlePostReport() {
		_postReportSuccess.value = null
	}

	fun handlePostDelete() {
		_postDeleteFailed.value = null
	}

	override fun onCleared() {
		super.onCleared()
		viewModelScope.cancel()
	}

	fun handlePostDeleteSuccess() {
		feedRepo.handleDeletePostSuccess()
	}

	fun muteProfile(user: ShallowProfileRemoteEntity?) {
		// A null user does nothing and launches no coroutine.
		user?.let {
			viewModelScope.launch {
				val result = profileRepo.muteUser(user)
				when(result){
					is RepositoryResult.Fail -> {
						// Falls back to a fixed text when the failure carries no message.
						_errorMessage.postValue(createErrorMessage(result.code, result.errorMessage ?: "Error mute profile"))
					}
					is RepositoryResult.Success -> {
						// The feed is reloaded before success is posted; this refresh ignores its
						// result and bypasses the isLoading guard.
						feedRepo.refreshCommunityPage()
						_muteSuccess.postValue(true)
					}
					else -> {}
				}
			}
		}
	}

	fun handleMuteSuccess() {
		_muteSuccess.value = null
	}
}

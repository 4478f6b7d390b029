/*
 * Holds the state for editing one post and sends the edit through FeedRepo. The caller must assign
 * post before calling updatePost. addTaggedBands and addTaggedEvents collect the new tag
 * selection, which updatePost writes into post.tags and also turns into the id lists sent in
 * UpdatePostEntity. The outcome is reported as one-shot values on two LiveData, an error message
 * or true. The UI resets each to null with handleErrorMessage or handleUpdateSuccess once it has
 * acted on it, so the value is not handled twice.
 */
package se.dorvivia.bandbond.ui.utils.dialogs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import se.dorvivia.bandbond.data.domain.models.CreatePostTagModel
import se.dorvivia.bandbond.data.domain.models.TagArg
import se.dorvivia.bandbond.data.domain.models.TagProfileData
import se.dorvivia.bandbond.data.domain.models.events.EventTagModel
import se.dorvivia.bandbond.data.source.RepositoryResult
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity
import se.dorvivia.bandbond.data.source.remote.entities.UpdatePostEntity
import se.dorvivia.bandbond.data.source.repositories.feed.FeedRepo
import se.dorvivia.bandbond.ui.utils.createErrorMessage
import timber.log.Timber

@HiltViewModel
class EditPostViewModel @Inject constructor(
    private val feedRepo: FeedRepo
) : ViewModel() {
    private val _errorMessage : MutableLiveData<String?> = MutableLiveData(null)
    private val _updatePost : MutableLiveData<Boolean?> = MutableLiveData(null)

    val newTaggedBands: MutableList<TagProfileData> = mutableListOf()
    var newTaggedEvent: EventTagModel? = null

    lateinit var post: PostRemoteEntity
    /**
     * Reading post before it is assigned throws UninitializedPropertyAccessException; hasPost lets
     * callers check first.
     */
    val hasPost get() = ::post.isInitialized

    fun getErrorMessage(): LiveData<String?> = _errorMessage
    fun getUpdatePost(): LiveData<Boolean?> = _updatePost

    fun updatePost(text: String) {
        viewModelScope.launch {
            // The tag lists are read-only, so they are replaced rather than refilled. If tags is
            // null this does nothing, and no band ids are sent.
            post.tags?.let { tags ->
                tags.bands = newTaggedBands.toList()
                // If the post already had an event list, it is replaced by at most the new event,
                // so it becomes empty when none was chosen; if it had no list, it stays null
                // unless a new event was chosen.
                tags.events = if (tags.events != null) {
                    listOfNotNull(newTaggedEvent)
                } else {
                    newTaggedEvent?.let { mutableListOf(it) }
                }
            }

            val band = mutableListOf<Long>()
            val event = mutableListOf<Long>()
            post.tags?.bands?.forEach { band.add(it.id) }
            // Event ids come straight from newTaggedEvent, so a chosen event is sent even when
            // post.tags is null.
            newTaggedEvent?.let { event.add(it.id) }

            val updateModel = UpdatePostEntity(CreatePostTagModel(band, event, null), text)


            // post.tags has already been changed at this point, so after a Fail the in-memory post
            // keeps the new tags but its old text.
            when(val result = feedRepo.updatePostById(post, updateModel)) {
                is RepositoryResult.Fail ->
                    _errorMessage.postValue(createErrorMessage(result.code, result.errorMessage))
                is RepositoryResult.Success -> {
                    post.text = text
                    // postValue hands the value to the main thread asynchronously, so observers
                    // see true shortly after, not inside this call.
                    _updatePost.postValue(true)
                }
            }
        }
    }

    fun handleErrorMessage() {
        // Setting value directly requires the main thread, so these reset methods are meant to be
        // called from UI observers.
        _errorMessage.value = null
    }

    fun handleUpdateSuccess() {
        _updatePost.value = null
    }

    override fun onCleared() {
        super.onCleared()
        viewModelScope.cancel()
    }

    fun addTaggedBands(bands: List<TagArg>) {
        Timber.d("add tagged bands: ${bands.size}")
        // Clearing first makes each call replace the whole band selection: a call with two tags,
        // then one with one tag, leaves one.
        newTaggedBands.clear()
        bands.forEach { newTaggedBands.add(TagProfileData(it.id, it.name)) }
    }

    fun addTaggedEvents(event: EventTagModel?) {
        Timber.d("Add tagged events: $event")
        // Passing null clears the event choice, so updatePost then sends no event id.
        newTaggedEvent = event
    }
}

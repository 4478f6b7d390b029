/*
 * Uploads a profile image and reports the outcome through two nullable LiveData events that the
 * screen handles and then clears. uploadImage launches a coroutine that rejects a null type,
 * passes the file to the repository, and on success refreshes the profile from the backend before
 * deleting the local file. handleErrorMessage and handleUploadImageSuccess set their event back to
 * null so that an observer does not act on the same event twice.
 */
package se.dorvivia.bandbond.ui.main.gallery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import se.dorvivia.bandbond.data.source.RepositoryResult
import se.dorvivia.bandbond.data.source.repositories.personalprofile.PersonalProfileRepo
import se.dorvivia.bandbond.ui.utils.createErrorMessage

import timber.log.Timber

class GalleryViewModel @Inject constructor(
  private val personalProfileRepo: PersonalProfileRepo,
) : ViewModel() {

  private val _errorMessage = MutableLiveData<String?>(null)
  val errorMessage: LiveData<String?> get() = _errorMessage

  private val _uploadImageSuccess = MutableLiveData<Boolean?>(null)
  val uploadImageSuccess: LiveData<Boolean?> get() = _uploadImageSuccess


  fun uploadImage(
    type: String?,
    filePath: String
  ) {
    Timber.d("Upload image")
    viewModelScope.launch {

      // A null type is posted as an error before the file is opened or the repository is called.
      if (type == null) {
        _errorMessage.postValue("Unknown image type")
        return@launch
      }

      val file = File(filePath)

      val response = personalProfileRepo.updateProfileImages(type, file)

      when (response) {
        is RepositoryResult.Fail -> {
          Timber.d("is fail")
          _errorMessage.postValue(createErrorMessage(response.code, response.errorMessage))
        }

        is RepositoryResult.Success -> {
          Timber.d("is success")
          // Fetch new data as well from backend
          personalProfileRepo.getPersonalProfile(true)
          // The local file is deleted only after a successful upload and profile refresh; a failed
          // upload leaves it on disk.
          file.delete()
          _uploadImageSuccess.postValue(true)
        }
      }
    }
  }

  /**
   * Handles the error message when it is shown.
   */
  fun handleErrorMessage() {
    _errorMessage.value = null
  }

  fun handleUploadImageSuccess() {
    _uploadImageSuccess.value = null
  }

  override fun onCleared() {
    super.onCleared()
    viewModelScope.cancel()
  }

}

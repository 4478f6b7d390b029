/*
 * Tags a remote post as an article or a video, a closed set an exhaustive when can match.
 */
package se.dorvivia.bandbond.ui.models

import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity

sealed class ExclusiveUiModel {
  data class Article(val postRemoteEntity: PostRemoteEntity) :
    ExclusiveUiModel()

  data class Video(val postRemoteEntity: PostRemoteEntity) :
    ExclusiveUiModel()
}

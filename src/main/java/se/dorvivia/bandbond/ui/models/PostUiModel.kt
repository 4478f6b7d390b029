/*
 * Tags a remote post with one of seven kinds, a closed set that an exhaustive when over this
 * sealed class can match.
 */
package se.dorvivia.bandbond.ui.models

import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity

sealed class PostUiModel {
  data class Standard(val postRemoteEntity: PostRemoteEntity) :
    PostUiModel()

  data class Imported(val postRemoteEntity: PostRemoteEntity) :
    PostUiModel()

  data class Article(val postRemoteEntity: PostRemoteEntity) :
    PostUiModel()

  data class Video(val postRemoteEntity: PostRemoteEntity) :
    PostUiModel()

  /**
   * Every variant holds the same entity type, so only the class tells an advertisement from a
   * poll.
   */
  data class Advertisement(val postRemoteEntity: PostRemoteEntity) :
    PostUiModel()

  data class Flash(val postRemoteEntity: PostRemoteEntity) :
    PostUiModel()

  data class Poll(val postRemoteEntity: PostRemoteEntity) :
    PostUiModel()
}

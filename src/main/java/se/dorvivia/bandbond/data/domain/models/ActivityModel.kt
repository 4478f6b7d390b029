/*
 * Holds one activity entry: who acted, which action and when, plus optional post, comment and
 * profile details.
 */
package se.dorvivia.bandbond.data.domain.models

import com.google.gson.annotations.SerializedName
import se.dorvivia.bandbond.data.source.remote.entities.ShallowProfileRemoteEntity

data class ActivityModel(
    val body: String?,
    val date: String,
    val actor: ShallowProfileRemoteEntity,
    val title: String?,
    val action: String,
    val appUrl: String?,
    val postId: String?,
    val comment: String?,
    val commentId: Long?,
    val postImage: String?,
    val profileName: String?,
    @SerializedName("is_following")
    val isFollowing: Boolean?,
    var isNew: Boolean = false
)

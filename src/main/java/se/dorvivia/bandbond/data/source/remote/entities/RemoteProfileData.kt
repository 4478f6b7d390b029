/*
 * Carries one profile's fields as they arrive from the remote source. Only id, type and relation
 * are non-nullable, so every other field may be absent and callers must handle null for each list,
 * flag, count and model.
 */
package se.dorvivia.bandbond.data.source.remote.entities

import se.dorvivia.bandbond.data.domain.models.LinkModel
import se.dorvivia.bandbond.data.domain.models.ProfileImageModel
import se.dorvivia.bandbond.data.domain.models.SongPreview
import se.dorvivia.bandbond.data.domain.models.profiles.ArtistMemberOfModel
import se.dorvivia.bandbond.data.domain.models.profiles.BasicMember
import se.dorvivia.bandbond.data.domain.models.profiles.ExtendedModel
import se.dorvivia.bandbond.data.domain.models.profiles.Header
import se.dorvivia.bandbond.data.domain.models.profiles.Relation

/**
 * Type and published stay as raw strings, with no parsing or checks here. PostingRights uses the
 * remote entity type, while RemoteProfile.rights uses the domain PostingRights model.
 */
data class RemoteProfileData(
    val id: Long,
    val type: String,
    val name: String?,
    val description: String?,
    val images: List<ProfileImageModel>?,
    val memberOf: List<ArtistMemberOfModel>?,
    val postingRights: List<PostingRightsRemoteEntity>?,
    val official: Boolean?,
    val isFollowing: Boolean?,
    val numFollowers: Int?,
    val songPreview: SongPreview?,
    val links: List<LinkModel>?,
    val members: List<BasicMember>?,
    val published: String?,
    val extended: ExtendedModel?,
    val header: Header?,
    val relation: Relation
)

/*
 * Pairs one profile's remote data with its posting rights, which may be null.
 */
package se.dorvivia.bandbond.data.source.remote.entities

import se.dorvivia.bandbond.data.domain.models.personalprofiles.PostingRights

data class RemoteProfile(
    val rights: PostingRights?,
    val profile: RemoteProfileData,
)

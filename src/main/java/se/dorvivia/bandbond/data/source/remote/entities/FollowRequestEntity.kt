/*
 * Groups band, artist and user follow lists, and any of them may be null; artists and users share
 * ProfileFollowEntity.
 */
package se.dorvivia.bandbond.data.source.remote.entities

data class FollowRequestEntity(
    val bands: List<BandFollowEntity>?,
    val artists: List<ProfileFollowEntity>?,
    val users: List<ProfileFollowEntity>?
)

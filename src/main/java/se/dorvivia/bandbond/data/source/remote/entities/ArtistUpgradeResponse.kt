/*
 * Pairs a personal profile with token data in one response object.
 */
package se.dorvivia.bandbond.data.source.remote.entities

data class ArtistUpgradeResponse(val personalProfile: RemotePersonalProfileEntity, val tokens: TokenDataRemoteEntity)

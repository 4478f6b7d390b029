/*
 * Holds a single artist auth code string as a plain value object.
 */
package se.dorvivia.bandbond.data.source.remote.entities

data class ArtistAuthCodeRemoteEntity(val artistAuthCode: String)

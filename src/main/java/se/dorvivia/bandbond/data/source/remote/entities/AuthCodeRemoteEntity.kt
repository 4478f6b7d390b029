/*
 * Wraps one auth code string in an immutable data class.
 */
package se.dorvivia.bandbond.data.source.remote.entities

data class AuthCodeRemoteEntity(val authCode: String)

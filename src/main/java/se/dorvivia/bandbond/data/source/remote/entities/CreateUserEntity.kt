/*
 * Holds a required email and password, plus an optional name and artist auth code.
 */
package se.dorvivia.bandbond.data.source.remote.entities

data class CreateUserEntity(val email: String, val password: String, val name: String?, val artistAuthCode: String?)

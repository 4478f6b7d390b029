package se.dorvivia.bandbond.data.source.remote.entities

/**
 * Resend validation email request entity
 * @property email
 */
data class ResendValidationEmailRequestRemoteEntity(val email: String)

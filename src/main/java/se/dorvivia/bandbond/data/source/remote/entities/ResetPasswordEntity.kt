package se.dorvivia.bandbond.data.source.remote.entities

/**
 * Reset password request entity
 * @property email email of the account whose password is reset
 */
data class ResetPasswordEntity(val email: String)

/*
 * Holds a name, an email, a new password and a current password, all four nullable.
 */
package se.dorvivia.bandbond.data.source.remote.entities

data class UpdateUserEntity(
    val name: String?,
    val email: String?,
    val newPassword: String?,
    val currentPassword: String?
)

/*
 * Holds an email, a new password and a current password, all nullable.
 */
package se.dorvivia.bandbond.data.source.remote.entities

data class UpdateUserAccountEntity (
    val email: String?,
    val newPassword: String?,
    val currentPassword: String?
)

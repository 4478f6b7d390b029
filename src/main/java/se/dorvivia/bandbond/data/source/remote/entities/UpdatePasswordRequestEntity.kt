/*
 * Request body holding the current password alongside its replacement.
 */
package se.dorvivia.bandbond.data.source.remote.entities

data class UpdatePasswordRequestEntity(
    val currentPassword: String,
    val newPassword: String,
)

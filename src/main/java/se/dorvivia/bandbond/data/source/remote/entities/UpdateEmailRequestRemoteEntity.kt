package se.dorvivia.bandbond.data.source.remote.entities

/**
 * Update email request entity
 * @property email New email
 * @property currentPassword current password
 */
data class UpdateEmailRequestRemoteEntity(
    val email: String,
    val currentPassword: String,
)

package se.dorvivia.bandbond.data.source.remote.entities

/**
 * Email login request entity
 * @property email
 * @property password
 */
data class EmailLoginRequestRemoteEntity(
    val email: String,
    val password: String,
)

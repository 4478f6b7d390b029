/*
 * Holds a remote personal-profile response: a nullable profile list, required auth and a nullable
 * premium flag.
 */
package se.dorvivia.bandbond.data.source.remote.entities

import se.dorvivia.bandbond.data.domain.models.AuthModel

data class RemotePersonalProfileEntity(
    val profiles: List<RemoteProfile>?,
    val auth: AuthModel,
    val premium: Boolean?,
)

/*
 * Holds a shallow profile together with its post and admin Boolean flags.
 */
package se.dorvivia.bandbond.data.source.remote.entities

data class PostingRightsRemoteEntity(
        val profile: ShallowProfileRemoteEntity,
        val post: Boolean,
        val admin: Boolean
)

/*
 * Wraps a single non-null Long id as a remote data value.
 */
package se.dorvivia.bandbond.data.source.remote.entities

data class ProfileFollowEntity(
        val id: Long
)

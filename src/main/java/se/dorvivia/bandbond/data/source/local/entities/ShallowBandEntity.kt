/*
 * Room entity for the "shallow_bands" table, keyed by a caller-supplied id.
 */
package se.dorvivia.bandbond.data.source.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A plain class rather than a data class, so it has no generated equals or copy; isFollowing and
 * isActive are mutable, and isActive starts false.
 */
@Entity(tableName = "shallow_bands")
class ShallowBandEntity (
    @PrimaryKey val id: Long,
    val type: String,
    val name: String?,
    val image: String?,
    var isFollowing: Boolean?,
    val official: Boolean?,
    val hasSongPreview: Boolean?,
    val published: String?,
    var isActive: Boolean = false
)

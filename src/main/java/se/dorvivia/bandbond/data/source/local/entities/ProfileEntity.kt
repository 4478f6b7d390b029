/*
 * Room entity for one row of the "profiles" table; id is a plain primary key, so each row's id
 * must be supplied by the caller rather than generated, and only type and parentId are required.
 */
package se.dorvivia.bandbond.data.source.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Images, links, members and similar fields are kept as nullable strings, so any structure inside
 * them must be encoded and decoded outside Room.
 */
@Entity(tableName = "profiles")
data class ProfileEntity(
    @PrimaryKey val id: Long,
    val type: String,
    val name: String?,
    val description: String?,
    val images: String?,
    val memberOf: String?,
    val postingRights: String?,
    val official: Boolean?,
    val isFollowing: Boolean?,
    val numFollowers: Int?,
    val songPreview: String?,
    val links: String?,
    val members: String?,
    val published: String?,
    val extended: String?,
    val header: String?,
    val relation: String?,
    val parentId: Long
)

/*
 * Stores one festival as a row of the Room table festivals, and FestivalWithSchedule embeds this
 * row and attaches the schedule rows whose parentId equals its id. Fields such as links, owners,
 * menu and header are kept as plain String columns.
 */
package se.dorvivia.bandbond.data.source.local.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Columns take their property names except saved, isFull and eventInfo, which are stored as
 * isSaved, isComplete and info; saved is the only var, so it can be changed on an instance.
 */
@Entity(tableName = "festivals")
data class FestivalEventEntity(
    @PrimaryKey @ColumnInfo
    val id: Long = 0,

    @ColumnInfo val type: String,
    @ColumnInfo val startTime: String,
    @ColumnInfo val endTime: String?,
    @ColumnInfo val bands: String?,
    @ColumnInfo val title: String?,
    @ColumnInfo val titleAlt: String,
    @ColumnInfo val headerLogo: String?,
    @ColumnInfo val menuLogo: String?,
    @ColumnInfo val image: String?,
    @ColumnInfo val coverImage: String?,
    @ColumnInfo val location: String?,
    @ColumnInfo val cancelled: Boolean,
    @ColumnInfo(name = "isSaved") var saved: Boolean,
    @ColumnInfo val online: Boolean,
    @ColumnInfo val numPosts: Int,
    @ColumnInfo val numSaved: Int,
    @ColumnInfo val mapItem: String?,
    @ColumnInfo val description: String?,
    @ColumnInfo val links: String,
    @ColumnInfo val owners: String,
    @ColumnInfo val sources: String?,

    @ColumnInfo val menu: String,
    @ColumnInfo val header: String,
    @ColumnInfo val notification: Boolean,

    @ColumnInfo val parentEvent: String?,
    @ColumnInfo(name = "isComplete") val isFull: Boolean = false,
    @ColumnInfo(name = "info") val eventInfo: String?,

    @ColumnInfo val partners: String?,
    @ColumnInfo val lineUp: String?
)

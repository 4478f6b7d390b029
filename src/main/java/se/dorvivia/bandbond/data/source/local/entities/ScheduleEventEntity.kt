/*
 * Room entity for one row of the "schedule" table, keyed by an id generated on insert.
 */
package se.dorvivia.bandbond.data.source.local.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * With autoGenerate, an id of 0 counts as unset, so constructing with the default 0 makes Room
 * assign a fresh id on insert, while parentId also defaults to 0 unless given.
 */
@Entity(tableName = "schedule")
data class ScheduleEventEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val startTime: String,
    val endTime: String?,
    val bands: String,
    val titleAlt: String,
    val image: String?,
    val location: String,
    val cancelled: Boolean,
    val online: Boolean,
    val saved: Boolean,
    val title: String?,
    val headerLogo: String?,
    val menuLogo: String?,
    val mapItem: String,
    val numPosts: Int,
    val numSaved: Int,
    val notification: Boolean,
    val parentEvent: String?,
    val type: String,
    val parentId: Long = 0
)

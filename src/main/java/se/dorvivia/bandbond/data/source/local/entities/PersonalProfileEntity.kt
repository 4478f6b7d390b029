/*
 * Room row for the personalProfile table; auth and premium are nullable, and id defaults to 0.
 */
package se.dorvivia.bandbond.data.source.local.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "personalProfile")
data class PersonalProfileEntity(
    @PrimaryKey @ColumnInfo
    val id: Long = 0,

    @ColumnInfo val auth: String?,
    @ColumnInfo val premium: Boolean?,
)

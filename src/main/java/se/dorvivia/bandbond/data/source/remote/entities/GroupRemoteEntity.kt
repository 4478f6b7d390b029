/*
 * A group record with an id, a type string and an optional source; @Parcelize generates its
 * Parcelable code.
 */
package se.dorvivia.bandbond.data.source.remote.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class GroupRemoteEntity(
    val id: Long,
    val type: String,
    val source: SourceEntity?
) : Parcelable

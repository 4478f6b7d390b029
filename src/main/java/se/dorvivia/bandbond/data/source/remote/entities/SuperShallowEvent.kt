/*
 * Parcels a minimal event reference as a long and two strings, and rebuilds it from that same
 * sequence through CREATOR.
 */
package se.dorvivia.bandbond.data.source.remote.entities

import android.os.Parcel
import android.os.Parcelable

/**
 * Minimal event reference
 * @property id
 * @property type
 * @property title
 */
data class SuperShallowEvent(
    val id: Long,
    val type: String,
    val title: String,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(type)
        dest.writeString(title)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SuperShallowEvent> =
            object : Parcelable.Creator<SuperShallowEvent> {
                // Arguments are read by position as id, type and title; the assertions on both
                // strings rely on writeToParcel never storing null, since those properties are
                // non-nullable.
                override fun createFromParcel(source: Parcel) = SuperShallowEvent(
                    source.readLong(),
                    source.readString()!!,
                    source.readString()!!
                )

                override fun newArray(size: Int) = arrayOfNulls<SuperShallowEvent>(size)
            }
    }
}

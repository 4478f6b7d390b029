/*
 * Holds an optional type and URL pair and parcels both as plain strings, which are read back in
 * the order they were written; either one may be null.
 */
package se.dorvivia.bandbond.data.source.remote.entities

import android.os.Parcel
import android.os.Parcelable

data class SourceEntity(
    val type: String?,
    val url: String?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(url)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SourceEntity> = object : Parcelable.Creator<SourceEntity> {
            // The read order must stay type then url to match writeToParcel.
            override fun createFromParcel(source: Parcel): SourceEntity {
                return SourceEntity(
                    type = source.readString(),
                    url = source.readString()
                )
            }

            override fun newArray(size: Int): Array<SourceEntity?> = arrayOfNulls(size)
        }
    }
}

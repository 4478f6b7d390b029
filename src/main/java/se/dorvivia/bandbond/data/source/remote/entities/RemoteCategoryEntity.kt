/*
 * Carries an optional id and title and parcels them as two strings, written and read in the same
 * order.
 */
package se.dorvivia.bandbond.data.source.remote.entities

import android.os.Parcel
import android.os.Parcelable

data class RemoteCategoryEntity(
        val id: String?,
        val title: String?
): Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(title)
    }

    class Creator : Parcelable.Creator<RemoteCategoryEntity> {
        /**
         * Kotlin evaluates arguments left to right, so id is read before title, matching
         * writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): RemoteCategoryEntity =
                RemoteCategoryEntity(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<RemoteCategoryEntity?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RemoteCategoryEntity> = Creator()
    }
}

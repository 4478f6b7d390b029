/*
 * Carries a band's id and name between Android components by flattening them into a Parcel and
 * rebuilding them through the CREATOR companion.
 */
package se.dorvivia.bandbond.data.domain.models

import android.os.Parcel
import android.os.Parcelable

data class BandArg(val id: Long, val name: String) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<BandArg> {
        override fun createFromParcel(parcel: Parcel): BandArg {
            // Reads the fields in the order they were written, id first and then name.
            return BandArg(parcel.readLong(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<BandArg?> = arrayOfNulls(size)
    }

}

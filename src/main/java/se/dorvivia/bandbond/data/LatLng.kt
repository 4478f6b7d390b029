/*
 * A latitude/longitude pair that can be written to a Parcel and read back in the same order.
 */
package se.dorvivia.bandbond.data

import android.os.Parcel
import android.os.Parcelable

data class LatLng(val latitude: Float, val longitude: Float) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LatLng> = Creator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order must match the read order in createFromParcel: latitude first, then
        // longitude.
        dest.writeFloat(latitude)
        dest.writeFloat(longitude)
    }

    class Creator : Parcelable.Creator<LatLng> {
        /**
         * Kotlin evaluates arguments left to right, so the first readFloat fills latitude.
         */
        override fun createFromParcel(source: Parcel): LatLng = LatLng(source.readFloat(), source.readFloat())
        override fun newArray(size: Int): Array<LatLng?> = arrayOfNulls(size)
    }
}

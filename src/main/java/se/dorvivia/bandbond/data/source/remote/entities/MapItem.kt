/*
 * A map entry with a name, a type, an optional LatLng and an integer position. It implements
 * Parcelable by hand, writing and reading its fields in one fixed order.
 */
package se.dorvivia.bandbond.data.source.remote.entities

import android.os.Parcel
import android.os.Parcelable
import se.dorvivia.bandbond.data.LatLng

data class MapItem(val name: String?, val type: String?, val geoPosition: LatLng?, val position: Int = 0) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(type)
        // A 0 or 1 flag comes before geoPosition, so the reader knows whether LatLng data follows.
        if (geoPosition == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            geoPosition.writeToParcel(parcel, flags)
        }
        parcel.writeInt(position)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<MapItem> {
            override fun createFromParcel(parcel: Parcel): MapItem {
                // Reads the fields in the same order they were written; the flag decides whether
                // LatLng's CREATOR reads the next values.
                return MapItem(parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else LatLng.CREATOR.createFromParcel(parcel),
                        parcel.readInt())
            }

            override fun newArray(size: Int): Array<MapItem?> {
                return arrayOfNulls(size)
            }

        }
    }
}

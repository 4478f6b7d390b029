/*
 * Stores a title and text pair and implements Parcelable by hand. writeToParcel writes title, then
 * text, and CREATOR reads them back in that same order, so the two must change together.
 */
package se.dorvivia.bandbond.data.source.remote.entities

import android.os.Parcel
import android.os.Parcelable

data class EventInfoItem(val title: String, val text: String) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(text)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<se.dorvivia.bandbond.data.source.remote.entities.EventInfoItem> = object : Parcelable.Creator<se.dorvivia.bandbond.data.source.remote.entities.EventInfoItem> {
            override fun createFromParcel(source: Parcel): se.dorvivia.bandbond.data.source.remote.entities.EventInfoItem {
                // The non-null assertions throw if the parcel yields a null string in either
                // position.
                return se.dorvivia.bandbond.data.source.remote.entities.EventInfoItem(source.readString()!!, source.readString()!!)
            }

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<se.dorvivia.bandbond.data.source.remote.entities.EventInfoItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Carries link preview data as five nullable strings, all null by default, and writes and reads
 * them by hand so the model can pass through a Parcel.
 */
package se.dorvivia.bandbond.data.domain.models

import android.os.Parcel
import android.os.Parcelable

data class LinkModel(
    val title: String? = null,
    val name: String? = null,
    val url: String? = null,
    val image: String? = null,
    val type: String? = null


) : Parcelable {


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LinkModel> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // The write order here must match the constructor's argument order in createFromParcel,
        // since Parcel values are read back by position.
        parcel.writeString(title)
        parcel.writeString(name)
        parcel.writeString(url)
        parcel.writeString(image)
        parcel.writeString(type)

    }

    class Creator : Parcelable.Creator<LinkModel> {

        override fun createFromParcel(parcel: Parcel): LinkModel {

            // A string written as null reads back as null, so absent fields survive the round
            // trip.
            return LinkModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Every slot starts as null for the caller to fill.
         */
        override fun newArray(size: Int): Array<LinkModel?> {

            return arrayOfNulls(size)
        }

    }


}

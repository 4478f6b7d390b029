/*
 * Counts likes and comments plus a liked flag, and writes and reads them by hand so the model can
 * travel in a Parcel.
 */
package se.dorvivia.bandbond.data.domain.models

import android.os.Parcel
import android.os.Parcelable

data class InteractionModel(var numLikes: Int, var numComments: Int, var isLiked: Boolean) :
    Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InteractionModel> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(numLikes)
        parcel.writeInt(numComments)
        // The flag is written as 1 or 0, and createFromParcel turns any nonzero value back into
        // true.
        parcel.writeInt((if (isLiked) 1 else 0))
    }

    class Creator: Parcelable.Creator<InteractionModel> {

        override fun createFromParcel(parcel: Parcel): InteractionModel {

            // Reads must follow writeToParcel's order: likes, then comments, then the flag.
            return InteractionModel(parcel.readInt(), parcel.readInt(), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<InteractionModel?> {

            return arrayOfNulls(size)
        }

    }
}

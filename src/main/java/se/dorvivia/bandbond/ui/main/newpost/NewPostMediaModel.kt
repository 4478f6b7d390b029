/*
 * Describes one media item attached to a new post: its type, image path, content URI, optional
 * original path, and scale and x/y translation values. It can be passed through a Parcel.
 * createFromParcel reads the fields in exactly the order that writeToParcel writes them: an int,
 * three strings, then three floats. Both methods must change together.
 */
package se.dorvivia.bandbond.ui.main.newpost

import android.os.Parcel
import android.os.Parcelable

open class NewPostMediaModel(
    var mediaDataType: Int,
    var mediaImagePath: String?,
    var contentMediaUri: String,
    var originalContentPath: String?,
    var scale: Float = 0f,
    var xTrans: Float = 0f,
    var yTrans: Float = 0f
) : Parcelable {

    /**
     * Leaves out the original path and the scale and translation values.
     */
    override fun toString(): String {
        return "Type: $mediaDataType\nPath: $mediaImagePath\nUri: $contentMediaUri"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewPostMediaModel> = object : Parcelable.Creator<NewPostMediaModel> {
            override fun createFromParcel(parcel: Parcel): NewPostMediaModel {
                // contentMediaUri is non-null, so its string is asserted non-null when it is read
                // back.
                return NewPostMediaModel(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readFloat()
                )
            }

            override fun newArray(size: Int): Array<NewPostMediaModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(mediaDataType)
            writeString(mediaImagePath)
            writeString(contentMediaUri)
            writeString(originalContentPath)
            writeFloat(scale)
            writeFloat(xTrans)
            writeFloat(yTrans)
        }
    }
}

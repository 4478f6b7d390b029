/*
 * Carries a compact profile record between Android components by flattening it into a Parcel and
 * rebuilding it. writeToParcel and CREATOR.createFromParcel must handle the fields in the same
 * sequence: id, type, name and image, then flagged isFollowing, official, memberOf and
 * songPreview, then published and a flagged extended. The nullable booleans, the list and extended
 * each get a leading int flag, 0 for null and 1 for present.
 */
package se.dorvivia.bandbond.data.source.remote.entities

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import se.dorvivia.bandbond.data.domain.models.profiles.ArtistMemberOfModel
import se.dorvivia.bandbond.data.domain.models.profiles.ExtendedModel

data class ShallowProfileRemoteEntity(
    val id: Long,
    val type: String,
    val name: String?,
    val image: String?,
    val isFollowing: Boolean?,
    val official: Boolean?,
    val memberOf: List<ArtistMemberOfModel>?,
    val songPreview: Boolean?,
    val published: String?,
    val extended: ExtendedModel?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(type)
        dest.writeString(name)
        dest.writeString(image)

        // A false value is written as 1 then 0, while null is written as a single 0, so the reader
        // must check the flag before it reads a second int.
        if (isFollowing == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isFollowing) 1 else 0)
        }

        if (official == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (official) 1 else 0)
        }

        // A present list writes the flag, then the count, then each element in order; an empty
        // list writes 1 then 0 and is read back as empty, not null.
        if (memberOf == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(memberOf.size)
            memberOf.forEach { model -> model.writeToParcel(dest, flags) }
        }

        if (songPreview == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (songPreview) 1 else 0)
        }

        dest.writeString(published)
        if (extended == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            extended.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShallowProfileRemoteEntity> = object : Parcelable.Creator<ShallowProfileRemoteEntity> {
            override fun createFromParcel(source: Parcel): ShallowProfileRemoteEntity {
                val id = source.readLong()
                // The non-null assertion matches type being non-nullable; it throws if the stream
                // is out of step and a null string is read here.
                val type = source.readString()!!
                val name = source.readString()
                val image = source.readString()
                val isFollowing = if (source.readInt() == 0) null else source.readInt() != 0
                val official = if (source.readInt() == 0) null else source.readInt() != 0

                val memberOf: List<ArtistMemberOfModel>? = if (source.readInt() == 0) {
                    null
                } else {
                    val size = source.readInt()
                    val list = ArrayList<ArtistMemberOfModel>(size)
                    repeat(size) {
                        // Each element is rebuilt by the model's own Parcelable creator, which
                        // must consume exactly what that model's writeToParcel wrote, or every
                        // later field shifts.
                        list.add(parcelableCreator<ArtistMemberOfModel>().createFromParcel(source))
                    }
                    list
                }

                val songPreview = if (source.readInt() == 0) null else source.readInt() != 0
                val published = source.readString()
                // This read follows the same flag convention as the write side: 0 means extended
                // was null.
                val extended = if (source.readInt() == 0) {
                    null
                } else {
                    parcelableCreator<ExtendedModel>().createFromParcel(source)
                }

                return ShallowProfileRemoteEntity(
                    id = id,
                    type = type,
                    name = name,
                    image = image,
                    isFollowing = isFollowing,
                    official = official,
                    memberOf = memberOf,
                    songPreview = songPreview,
                    published = published,
                    extended = extended
                )
            }

            override fun newArray(size: Int): Array<ShallowProfileRemoteEntity?> = arrayOfNulls(size)
        }
    }
}

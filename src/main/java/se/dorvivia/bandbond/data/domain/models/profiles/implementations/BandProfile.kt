/*
 * Holds a band's profile and turns it into an Android Parcel and back, so it can be passed between
 * components. writeToParcel writes the fields in a fixed order. Each nullable boolean, number,
 * list or nested object gets an int flag first (0 for null, 1 for present), and each list also
 * gets its size. CREATOR.createFromParcel reads the values back in exactly that order, so any
 * change to field order or encoding must be made in both methods together.
 */
package se.dorvivia.bandbond.data.domain.models.profiles.implementations

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import se.dorvivia.bandbond.data.domain.models.LinkModel
import se.dorvivia.bandbond.data.domain.models.ProfileImageModel
import se.dorvivia.bandbond.data.domain.models.SongPreview
import se.dorvivia.bandbond.data.domain.models.profiles.BasicMember
import se.dorvivia.bandbond.data.domain.models.profiles.Profile
import se.dorvivia.bandbond.data.domain.models.profiles.Relation

data class BandProfile(
    override val id: Long,
    override val type: String,
    override val name: String,
    val official: Boolean?,
    val published: String?,
    override val images: List<ProfileImageModel>?,
    val members: List<BasicMember>?,
    override val description: String?,
    override var isFollowing: Boolean?,
    val songPreview: SongPreview?,
    override val links: List<LinkModel>?,
    override var numFollowers: Int?,
    override val relation: Relation?
) : Profile, Parcelable {

    /**
     * Returning 0 means no special contents, such as file descriptors, are flagged.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(type)
        dest.writeString(name)

        // A null official writes only 0, while false writes 1 then 0, so the reader takes one int
        // or two.
        if(official == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (official) 1 else 0)
        }

        dest.writeString(published)

        // Lists are written as flag, size, then each element, so an empty list gives 1, 0 and
        // reads back as an empty list, not null.
        if (images == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(images.size)
            images.forEach { it.writeToParcel(dest, flags) }
        }

        if (members == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(members.size)
            members.forEach { it.writeToParcel(dest, flags) }
        }

        dest.writeString(description)

        // isFollowing and numFollowers are overridden mutable properties, which Kotlin won't
        // smart-cast, so they are read with !! after the null check.
        if (isFollowing == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(if (isFollowing!!) 1 else 0)
        }

        if (songPreview == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            songPreview.writeToParcel(dest, flags)
        }

        if (links == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(links.size)
            links.forEach { it.writeToParcel(dest, flags) }
        }

        if (numFollowers == null)
            dest.writeInt(0)
        else{
            dest.writeInt(1)
            dest.writeInt(numFollowers!!)
        }

        if (relation == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            relation.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<BandProfile> {
        override fun createFromParcel(parcel: Parcel): BandProfile {
            // Arguments are read by position in write order, and each condition reads its presence
            // flag before the value it guards.
            return BandProfile(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                if(parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString(),
                if(parcel.readInt() != 0) MutableList(parcel.readInt()) {
                    // MutableList runs this block once per element, using the size int read just
                    // before it.
                    parcelableCreator<ProfileImageModel>().createFromParcel(parcel)
                } else null,
                if(parcel.readInt() != 0) MutableList(parcel.readInt()) {
                    parcelableCreator<BasicMember>().createFromParcel(parcel)
                } else null,
                parcel.readString(),
                if(parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if(parcel.readInt() != 0) parcelableCreator<SongPreview>().createFromParcel(parcel) else null,
                if(parcel.readInt() != 0) MutableList(parcel.readInt()) {
                    LinkModel.CREATOR.createFromParcel(parcel)
                } else null,
                if(parcel.readInt() != 0) parcel.readInt() else null,
                if(parcel.readInt() != 0) parcelableCreator<Relation>().createFromParcel(parcel) else null
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, as Parcelable.Creator expects.
         */
        override fun newArray(size: Int): Array<BandProfile?> {
            return arrayOfNulls(size)
        }
    }
}

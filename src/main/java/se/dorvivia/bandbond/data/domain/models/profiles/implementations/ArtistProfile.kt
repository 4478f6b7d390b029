/*
 * Holds an artist profile, which adds group memberships and an official flag to the shared profile
 * fields, and writes it to and reads it from an Android Parcel by hand. createFromParcel mirrors
 * writeToParcel field by field, so both must keep the same order. Each nullable value carries a
 * leading presence int of 1 or 0. memberOf is non-null, so it carries only its size and its
 * elements. Here name is nullable and is read without a non-null assertion.
 */
package se.dorvivia.bandbond.data.domain.models.profiles.implementations

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import se.dorvivia.bandbond.data.domain.models.LinkModel
import se.dorvivia.bandbond.data.domain.models.ProfileImageModel
import se.dorvivia.bandbond.data.domain.models.profiles.ArtistMemberOfModel
import se.dorvivia.bandbond.data.domain.models.profiles.Profile
import se.dorvivia.bandbond.data.domain.models.profiles.Relation

data class ArtistProfile(
    override val id: Long,
    override val type: String,
    override val name: String?,
    override val images: List<ProfileImageModel>?,
    override val description: String?,

    val memberOf: List<ArtistMemberOfModel>,
    val official: Boolean?,

    override var isFollowing: Boolean?,
    override var numFollowers: Int?,
    override val links: List<LinkModel>?,
    override val relation: Relation?

) : Profile, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ArtistProfile> = object : Parcelable.Creator<ArtistProfile> {
            // Nullable values are preceded by a 1/0 presence flag.
            override fun createFromParcel(parcel: Parcel) = ArtistProfile(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString(),
                if (parcel.readInt() != 0) mutableListOf<ProfileImageModel>().apply {
                    val n = parcel.readInt()
                    for (i in 0 until n)
                        add(parcelableCreator<ProfileImageModel>().createFromParcel(parcel))
                } else null,
                parcel.readString(),
                mutableListOf<ArtistMemberOfModel>().apply {
                    // memberOf has no presence flag, so the size is read directly. A size of zero
                    // yields an empty list, never null.
                    val n = parcel.readInt()
                    for (i in 0 until n)
                        add(parcelableCreator<ArtistMemberOfModel>().createFromParcel(parcel))
                },
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) mutableListOf<LinkModel>().apply {
                    val n = parcel.readInt()
                    for (i in 0 until n)
                        add(LinkModel.CREATOR.createFromParcel(parcel))
                } else null,
                if (parcel.readInt() != 0) parcelableCreator<Relation>().createFromParcel(parcel) else null
            )

            override fun newArray(size: Int): Array<ArtistProfile?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(type)
        parcel.writeString(name)
        val images = images
        if (images != null) {
            parcel.writeInt(1)
            parcel.writeInt(images.size)
            images.forEach {
                it.writeToParcel(parcel, flags)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(description)

        // No leading flag is written here, in step with the reader, so an empty memberOf writes
        // just 0.
        parcel.writeInt(memberOf.size)
        memberOf.forEach {
            it.writeToParcel(parcel, flags)
        }

        if (official != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (official!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }

        if (isFollowing != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isFollowing!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        // numFollowers is written as a flag followed by the raw count: 42 becomes 1, 42, and null
        // becomes 0.
        if (numFollowers != null) {
            parcel.writeInt(1)
            parcel.writeInt(numFollowers!!)
        } else {
            parcel.writeInt(0)
        }
        val links = links
        if (links != null) {
            parcel.writeInt(1)
            parcel.writeInt(links.size)
            links.forEach {
                it.writeToParcel(parcel, flags)
            }
        } else {
            parcel.writeInt(0)
        }
        // Relation writes its own data after the flag, and the reader rebuilds it through
        // parcelableCreator, so both sides depend on Relation's own parcel format.
        val relation = relation
        if (relation != null) {
            parcel.writeInt(1)
            relation.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
    }

}

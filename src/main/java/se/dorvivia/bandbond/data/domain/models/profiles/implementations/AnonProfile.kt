/*
 * Holds a profile that defaults to an anonymous type and may carry images, follow state, links and
 * a relation, and writes it to and reads it from an Android Parcel by hand. writeToParcel emits
 * the fields in a fixed order and createFromParcel reads them back in that same order, so adding,
 * removing or reordering a field means changing both. Each nullable list, boolean, count or
 * relation is preceded by an int presence flag of 1 or 0, and each list then carries its size
 * followed by each element's own parcel form.
 */
package se.dorvivia.bandbond.data.domain.models.profiles.implementations

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import se.dorvivia.bandbond.data.domain.models.LinkModel
import se.dorvivia.bandbond.data.domain.models.ProfileImageModel
import se.dorvivia.bandbond.data.domain.models.profiles.Profile
import se.dorvivia.bandbond.data.domain.models.profiles.Relation

/**
 * isFollowing and numFollowers are vars, so the parcel holds whatever values they have at the
 * moment writeToParcel runs.
 */
data class AnonProfile(
    override val id: Long,
    override val type: String = "anonymous",
    override val name: String = "",
    override val images: List<ProfileImageModel>? = null,
    override val description: String? = null,

    override var isFollowing: Boolean? = null,
    override var numFollowers: Int? = null,
    override val links: List<LinkModel>? = null,
    override val relation: Relation? = null
) : Profile, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AnonProfile> = object : Parcelable.Creator<AnonProfile> {
            // Nullable values are preceded by a 1/0 presence flag.
            override fun createFromParcel(parcel: Parcel) = AnonProfile(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() != 0) mutableListOf<ProfileImageModel>().apply {
                    // This size was written right after the presence flag. Each element is then
                    // rebuilt by ProfileImageModel's creator, which must consume exactly what that
                    // element's writeToParcel wrote, or every later field would be read from the
                    // wrong offset.
                    val n = parcel.readInt()
                    for (i in 0 until n)
                        add(parcelableCreator<ProfileImageModel>().createFromParcel(parcel))
                } else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) mutableListOf<LinkModel>().apply {
                    val n = parcel.readInt()
                    for (i in 0 until n)
                        add(LinkModel.CREATOR.createFromParcel(parcel))
                } else null,
                if (parcel.readInt() != 0) parcelableCreator<Relation>().createFromParcel(parcel) else null
            )

            override fun newArray(size: Int): Array<AnonProfile?> = arrayOfNulls(size)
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
        // A boolean goes out as two ints: false is written as 1 then 0, and null as a single 0.
        // This matches the nested readInt checks in createFromParcel.
        if (isFollowing != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isFollowing!!) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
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
        val relation = relation
        if (relation != null) {
            parcel.writeInt(1)
            relation.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
    }

}

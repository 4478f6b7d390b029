/*
 * Holds a full profile and makes it Parcelable by hand so it can travel between Android
 * components. writeToParcel writes every field in a fixed order, and Creator.createFromParcel
 * reads them back in that same order, so the two must change together whenever a field is added,
 * removed or reordered. Strings go through Parcel's own null handling with no flag, while lists,
 * booleans, ints and nested models carry a leading presence marker. CREATOR in the companion is
 * what Parcel uses to rebuild instances.
 */
package se.dorvivia.bandbond.data.domain.models.profiles.implementations

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import se.dorvivia.bandbond.data.domain.models.LinkModel
import se.dorvivia.bandbond.data.domain.models.ProfileImageModel
import se.dorvivia.bandbond.data.domain.models.profiles.ExtendedModel
import se.dorvivia.bandbond.data.domain.models.profiles.Header
import se.dorvivia.bandbond.data.domain.models.profiles.Profile
import se.dorvivia.bandbond.data.domain.models.profiles.Relation

/**
 * isFollowing and numFollowers are the only var properties, and the data class's equals and
 * hashCode use them, so changing either one changes equality.
 */
data class UserProfile(
    override val id: Long,
    override val type: String,
    override val name: String?,
    override val images: List<ProfileImageModel>?,
    override val description: String?,
    override var isFollowing: Boolean?,
    override var numFollowers: Int?,
    val extended: ExtendedModel?,
    val official: Boolean?,
    override val links: List<LinkModel>?,
    val header: Header?,
    override val relation: Relation?
): Parcelable, Profile {
    override fun describeContents(): Int {
        return 0
    }

    // Each nullable field is preceded by a 0/1 presence flag.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(type)
        parcel.writeString(name)
        // Lists write the flag, then the count, then each element, so two images give 1, 2, item,
        // item, an empty list gives 1, 0, and null gives only 0.
        if (images == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(images.size)
            images.forEach { it.writeToParcel(parcel, flags) }
        }

        parcel.writeString(description)


        if (isFollowing == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The !! is needed because a var property cannot be smart-cast after the null check,
            // and the value then follows as 1 or 0.
            parcel.writeInt(if (isFollowing!!) 1 else 0)
        }

        if (numFollowers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(numFollowers!!)
        }

        if (extended == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Nested models write their own fields inline, so the reader must read them with the
            // matching creator before it reads the next flag.
            extended.writeToParcel(parcel, flags)
        }


        if (official == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (official) 1 else 0)
        }

        if (links == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(links.size)
            links.forEach { it.writeToParcel(parcel, flags) }
        }

        if (header == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            header.writeToParcel(parcel, flags)
        }

        if (relation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            relation.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserProfile> = Creator()
    }

    class Creator: Parcelable.Creator<UserProfile> {
        override fun createFromParcel(parcel: Parcel): UserProfile {
            // Kotlin evaluates these arguments left to right, so each read lines up with its
            // write, and type is read with !!, so it throws if a null string arrives.
            return UserProfile(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString(),
                (if (parcel.readInt() == 0) null else (0 until parcel.readInt()).map {  parcelableCreator<ProfileImageModel>().createFromParcel(parcel) }),
                parcel.readString(),
                (if (parcel.readInt() == 0) null else (parcel.readInt() != 0)),
                (if (parcel.readInt() == 0) null else (parcel.readInt())),
                (if (parcel.readInt() == 0) null else parcelableCreator<ExtendedModel>().createFromParcel(parcel)),
                (if (parcel.readInt() == 0) null else (parcel.readInt() != 0)),
                (if (parcel.readInt() == 0) null else (0 until parcel.readInt()).map {  LinkModel.CREATOR.createFromParcel(parcel) }),
                (if (parcel.readInt() == 0) null else parcelableCreator<Header>().createFromParcel(parcel)),
                (if (parcel.readInt() == 0) null else parcelableCreator<Relation>().createFromParcel(parcel)),
            )
        }

        override  fun newArray(size: Int): Array<UserProfile?> {
            return kotlin.arrayOfNulls<UserProfile>(size)
        }

    }
}

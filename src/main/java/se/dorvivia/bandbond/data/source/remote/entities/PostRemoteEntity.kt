/*
 * Holds one post as received from the remote side and parcels it by hand so it can be passed
 * between Android components. writeToParcel writes every field in a fixed order and
 * Creator.createFromParcel reads them back in exactly that order, so adding, removing or
 * reordering a field means changing both together. Nested objects and lists get an int presence
 * flag. Lists also get their size before the elements. Plain strings rely on Parcel's own null
 * handling.
 */
package se.dorvivia.bandbond.data.source.remote.entities

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

import se.dorvivia.bandbond.data.domain.models.InteractionModel
import se.dorvivia.bandbond.data.domain.models.LinkModel
import se.dorvivia.bandbond.data.domain.models.MediaTypeModel
import se.dorvivia.bandbond.data.domain.models.SongPreview
import se.dorvivia.bandbond.data.domain.models.TagModel

data class PostRemoteEntity(
        val id: Long,
        val type: String,
        val posted: String?,
        val author: ShallowProfileRemoteEntity?,
        val isOwn: Boolean?,
        var tags: TagModel?,
        val title: String?,
        var text: String?,
        val media: List<MediaTypeModel>?,
        val link: LinkModel?,
        val songPreview: SongPreview?,
        var interaction: InteractionModel?,
        val source: SourceEntity?,
        val category: RemoteCategoryEntity?,
        val group: List<GroupRemoteEntity>?,
        var swipePos: Int
) : Parcelable {

    override fun describeContents() = 0

    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(id)
        writeString(type)
        writeString(posted)
        if (author == null) writeInt(0) else {
            writeInt(1)
            author.writeToParcel(this, flags)
        }
        if (isOwn == null) writeInt(0) else {
            writeInt(1)
            writeInt((if (isOwn) 1 else 0))
        }
        // The var property is copied to a local so Kotlin can smart-cast it to non-null inside the
        // else branch; the same applies to interaction below.
        val tags = tags
        if (tags == null) writeInt(0) else {
            writeInt(1)
            tags.writeToParcel(this, flags)
        }
        writeString(title)
        writeString(text)
        if (media == null) writeInt(0) else {
            writeInt(1)
            // Writing the size first lets the reader know how many items follow; two items write
            // 1, 2, item, item, while an empty list writes 1, 0 and so stays distinct from null's
            // single 0.
            writeInt(media.size)
            for (model in media) {
                model.writeToParcel(this, flags)
            }
        }
        if (link == null) writeInt(0) else {
            writeInt(1)
            link.writeToParcel(this, flags)
        }
        if (songPreview == null) writeInt(0) else {
            writeInt(1)
            songPreview.writeToParcel(this, flags)
        }
        val interaction = interaction
        if (interaction == null) writeInt(0) else {
            writeInt(1)
            interaction.writeToParcel(this, flags)
        }
        if (source == null) writeInt(0) else {
            writeInt(1)
            source.writeToParcel(this, flags)
        }
        if (category == null) writeInt(0) else {
            writeInt(1)
            category.writeToParcel(this, flags)
        }
        if (group == null) writeInt(0) else {
            writeInt(1)
            writeInt(group.size)
            for (entity in group) {
                entity.writeToParcel(this, flags)
            }
        }
        // Written last, so it must also be read last.
        writeInt(swipePos)
    }

    class Creator : Parcelable.Creator<PostRemoteEntity> {
        /**
         * Each presence flag is read before deciding whether a nested object follows; 0 yields
         * null and any other value triggers the nested read.
         */
        override fun createFromParcel(parcel: Parcel): PostRemoteEntity {
            val id = parcel.readLong()
            // The !! throws if the string read is null, which writeToParcel never produces because
            // type is non-null.
            val type = parcel.readString()!!
            val posted = parcel.readString()
            val author = if (parcel.readInt() == 0) null else ShallowProfileRemoteEntity.CREATOR.createFromParcel(parcel)
            // Reads the flag and then the value, mapping any nonzero value to true.
            val isOwn = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            // parcelableCreator from kotlinx.parcelize looks up the CREATOR of the reified type.
            val tags = if (parcel.readInt() == 0) null else parcelableCreator<TagModel>().createFromParcel(parcel)
            val title = parcel.readString()
            val text = parcel.readString()
            val media: ArrayList<MediaTypeModel>?
            if (parcel.readInt() == 0) {
                media = null
            } else {
                val size = parcel.readInt()
                // Capacity is preset to the written size, and exactly that many elements are read
                // in their written order.
                media = ArrayList(size)
                for (i in 0 until size) {
                    media.add(parcelableCreator<MediaTypeModel>().createFromParcel(parcel))
                }
            }
            val link = if (parcel.readInt() == 0) null else LinkModel.CREATOR.createFromParcel(parcel)
            val songPreview = if (parcel.readInt() == 0) null else parcelableCreator<SongPreview>().createFromParcel(parcel)
            val interaction = if (parcel.readInt() == 0) null else InteractionModel.CREATOR.createFromParcel(parcel)
            val source = if (parcel.readInt() == 0) null else SourceEntity.CREATOR.createFromParcel(parcel)
            val category = if (parcel.readInt() == 0) null else RemoteCategoryEntity.CREATOR.createFromParcel(parcel)
            val group: ArrayList<GroupRemoteEntity>?
            if (parcel.readInt() == 0) {
                group = null
            } else {
                val size = parcel.readInt()
                group = ArrayList(size)
                for (i in 0 until size) {
                    group.add(parcelableCreator<GroupRemoteEntity>().createFromParcel(parcel))
                }
            }
            val swipePos = parcel.readInt()
            // Kotlin evaluates the local reads above in source order, which is what keeps them
            // aligned with the write sequence.
            return PostRemoteEntity(id, type, posted, author, isOwn, tags, title, text, media, link, songPreview,
                    interaction, source, category, group, swipePos)
        }

        /**
         * Returns a null-filled array of the requested length for Parcel's array reads.
         */
        override fun newArray(size: Int): Array<PostRemoteEntity?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostRemoteEntity> = Creator()
    }
}

/*
 * Lets Room store nested models and remote entities in single text columns by turning each one
 * into a JSON string with Gson and back. Each stored type has a from and to pair marked
 * @TypeConverter, and Room picks a converter by its parameter and return type, so both halves of a
 * pair must use the same type. Null passes through as null in both directions, and a new Gson is
 * built on every call.
 */
package se.dorvivia.bandbond.data.source.local

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import se.dorvivia.bandbond.data.domain.models.InteractionModel
import se.dorvivia.bandbond.data.domain.models.LinkModel
import se.dorvivia.bandbond.data.domain.models.MediaTypeModel
import se.dorvivia.bandbond.data.domain.models.MetadataModel
import se.dorvivia.bandbond.data.domain.models.TagModel
import se.dorvivia.bandbond.data.domain.models.TagProfileData
import se.dorvivia.bandbond.data.domain.models.profiles.ArtistMemberOfModel
import se.dorvivia.bandbond.data.source.remote.entities.GroupRemoteEntity
import se.dorvivia.bandbond.data.source.remote.entities.RemoteCategoryEntity
import se.dorvivia.bandbond.data.source.remote.entities.ShallowProfileRemoteEntity
import se.dorvivia.bandbond.data.source.remote.entities.SourceEntity
import java.io.Serializable

class DataConverter : Serializable {
    @TypeConverter
    fun fromShallowProfileRemoteEntity(shallowProfile: ShallowProfileRemoteEntity?): String? {
        // A null field is stored as SQL NULL rather than as the JSON text null, and
        // toShallowProfileRemoteEntity turns that NULL back into null.
        if(shallowProfile == null ) return null
        return Gson().toJson(shallowProfile)
    }

    @TypeConverter
    fun toShallowProfileRemoteEntity(shallowProfileRemoteEntityString: String?): ShallowProfileRemoteEntity? {
        if(shallowProfileRemoteEntityString == null) return null
        // The anonymous TypeToken subclass records the full target type, so Gson knows which class
        // to build.
        return Gson().fromJson(shallowProfileRemoteEntityString, object : TypeToken<ShallowProfileRemoteEntity>() {}.type)
    }

    @TypeConverter
    fun fromArtistMemberOfModel(artistMemberOfModel: List<ArtistMemberOfModel>?): String? {
        if(artistMemberOfModel == null ) return null
        // A list becomes a JSON array: two members give a string of the form [{...},{...}], and an
        // empty list gives [].
        return Gson().toJson(artistMemberOfModel)
    }

    @TypeConverter
    fun toArtistMemberOfModel(artistMemberOfModelString: String?): List<ArtistMemberOfModel>? {
        if(artistMemberOfModelString == null) return null
        // TypeToken keeps the element type, which a raw List class would lose to erasure, so
        // elements come back as ArtistMemberOfModel and not as Gson's default maps.
        return Gson().fromJson(artistMemberOfModelString,  object : TypeToken<List<ArtistMemberOfModel>>() {}.type)
    }

    @TypeConverter
    fun fromTagModel(tagModel: TagModel?): String? {
        if(tagModel == null ) return null
        return Gson().toJson(tagModel)
    }

    @TypeConverter
    fun toTagModel(tagModelString: String?): TagModel? {
        if(tagModelString == null) return null
        // A string that is not valid JSON for TagModel makes Gson throw, which fails the Room
        // query that reads the row.
        return Gson().fromJson(tagModelString,  object : TypeToken<TagModel>() {}.type)
    }

    /**
     * Turns the list into JSON. toTagProfileData below parses that string back into a list.
     */
    @TypeConverter
    fun fromTagProfileData(tagProfileData: List<TagProfileData>?): String? {
        if(tagProfileData == null ) return null
        return Gson().toJson(tagProfileData)
    }

    /**
     * Reads the JSON written by fromTagProfileData above. Changing TagProfileData fields changes
     * what older stored strings decode to, because Gson leaves unknown keys out and missing ones
     * unset.
     */
    @TypeConverter
    fun toTagProfileData(tagProfileDataString: String?): List<TagProfileData>? {
        if(tagProfileDataString == null) return null
        return Gson().fromJson(tagProfileDataString,  object : TypeToken<List<TagProfileData>>() {}.type)
    }

    @TypeConverter
    fun fromMediaTypeModel(mediaTypeModel: List<MediaTypeModel>?): String? {
        if(mediaTypeModel == null ) return null
        // JSON arrays keep element order, so the list reads back in the order it was stored.
        return Gson().toJson(mediaTypeModel)
    }

    @TypeConverter
    fun toMediaTypeModel(mediaTypeModelString: String?): List<MediaTypeModel>? {
        if(mediaTypeModelString == null) return null
        // Reads the array written by fromMediaTypeModel; an empty array gives an empty list, not
        // null.
        return Gson().fromJson(mediaTypeModelString,  object : TypeToken<List<MediaTypeModel>>() {}.type)
    }

    @TypeConverter
    fun fromMetadataModel(metadata: MetadataModel?): String? {
        if(metadata == null ) return null
        return Gson().toJson(metadata)
    }

    @TypeConverter
    fun toMetadataModel(metadataString: String?): MetadataModel? {
        if(metadataString == null) return null
        // Gson fills fields by reflection, so Kotlin defaults and non-null declarations in
        // MetadataModel are not enforced on read.
        return Gson().fromJson(metadataString,  object : TypeToken<MetadataModel>() {}.type)
    }

    @TypeConverter
    fun fromLinkModel(linkModel: LinkModel?): String? {
        if(linkModel == null ) return null
        // Gson writes only fields, so computed properties without a backing field are not stored.
        return Gson().toJson(linkModel)
    }

    @TypeConverter
    fun toLinkModel(linkModelString: String?): LinkModel? {
        if(linkModelString == null) return null
        return Gson().fromJson(linkModelString,  object : TypeToken<LinkModel>() {}.type)
    }

    @TypeConverter
    fun fromInteractionModel(interactionModel: InteractionModel?): String? {
        if(interactionModel == null ) return null
        return Gson().toJson(interactionModel)
    }

    @TypeConverter
    fun toInteractionModel(interactionModelString: String?): InteractionModel? {
        if(interactionModelString == null) return null
        // Gson's default field naming is used, so the JSON keys are the field names themselves.
        return Gson().fromJson(interactionModelString,  object : TypeToken<InteractionModel>() {}.type)
    }

    @TypeConverter
    fun fromSourceEntity(sourceEntity: SourceEntity?): String? {
        if(sourceEntity == null ) return null
        return Gson().toJson(sourceEntity)
    }

    @TypeConverter
    fun toSourceEntity(sourceEntityString: String?): SourceEntity? {
        if(sourceEntityString == null) return null
        return Gson().fromJson(sourceEntityString,  object : TypeToken<SourceEntity>() {}.type)
    }

    @TypeConverter
    fun fromRemoteCategoryEntity(remoteCategoryEntity: RemoteCategoryEntity?): String? {
        if(remoteCategoryEntity == null ) return null
        return Gson().toJson(remoteCategoryEntity)
    }

    @TypeConverter
    fun toRemoteCategoryEntity(remoteCategoryEntityString: String?): RemoteCategoryEntity? {
        if(remoteCategoryEntityString == null) return null
        return Gson().fromJson(remoteCategoryEntityString,  object : TypeToken<RemoteCategoryEntity>() {}.type)
    }

    @TypeConverter
    fun fromGroupRemoteEntity(groupRemoteEntity: List<GroupRemoteEntity>?): String? {
        if(groupRemoteEntity == null ) return null
        // As with the other list converters, a null list is stored as NULL while an empty list is
        // stored as [], so the two stay distinct after a round trip.
        return Gson().toJson(groupRemoteEntity)
    }

    @TypeConverter
    fun toGroupRemoteEntity(groupRemoteEntityString: String?): List<GroupRemoteEntity>? {
        if(groupRemoteEntityString == null) return null
        return Gson().fromJson(groupRemoteEntityString,  object : TypeToken<List<GroupRemoteEntity>>() {}.type)
    }

    private inline fun <reified T> Gson.fromJson(json: String): T = fromJson(json, object: TypeToken<T>() {}.type)
}

/*
 * Caches the personal profile and its sub-profiles in a local database through ProfileDao,
 * converting between domain models and database entities in both directions. On write, the parent
 * PersonalProfileEntity is inserted first, and the row id it returns becomes the parentId of every
 * ProfileEntity built from the model's profiles. Nested objects such as links, images, relation,
 * posting rights and auth are stored as Gson JSON strings. On read, the DAO's joined
 * PersonalProfileWithProfiles is turned back into models, choosing a concrete Profile class from
 * each row's type string. Profiles that match none of the handled classes on write, or none of the
 * handled type strings on read, are silently dropped.
 */
package se.dorvivia.bandbond.data.source.local.implementations

import com.google.gson.Gson
import se.dorvivia.bandbond.data.domain.models.AuthModel
import se.dorvivia.bandbond.data.domain.models.LinkModel
import se.dorvivia.bandbond.data.domain.models.ProfileImageModel
import se.dorvivia.bandbond.data.domain.models.SongPreview
import se.dorvivia.bandbond.data.domain.models.personalprofiles.PersonalProfileModel
import se.dorvivia.bandbond.data.domain.models.personalprofiles.PostingRights
import se.dorvivia.bandbond.data.domain.models.personalprofiles.ProfileDataModel
import se.dorvivia.bandbond.data.domain.models.profiles.ArtistMemberOfModel
import se.dorvivia.bandbond.data.domain.models.profiles.BasicMember
import se.dorvivia.bandbond.data.domain.models.profiles.ExtendedModel
import se.dorvivia.bandbond.data.domain.models.profiles.Header
import se.dorvivia.bandbond.data.domain.models.profiles.Profile
import se.dorvivia.bandbond.data.domain.models.profiles.Relation
import se.dorvivia.bandbond.data.domain.models.profiles.implementations.AnonProfile
import se.dorvivia.bandbond.data.domain.models.profiles.implementations.ArtistProfile
import se.dorvivia.bandbond.data.domain.models.profiles.implementations.BandProfile
import se.dorvivia.bandbond.data.domain.models.profiles.implementations.UserProfile
import se.dorvivia.bandbond.data.source.local.abstractions.ProfileCacheDataSource
import se.dorvivia.bandbond.data.source.local.daos.ProfileDao
import se.dorvivia.bandbond.data.source.local.entities.PersonalProfileEntity
import se.dorvivia.bandbond.data.source.local.entities.PersonalProfileWithProfiles
import se.dorvivia.bandbond.data.source.local.entities.ProfileEntity

/**
 * Holds no state besides the DAO, and each conversion method creates its own Gson instance, so
 * calls share no serializer state.
 */
class ProfileCacheDataSourceImpl(private val profileDao: ProfileDao):
    ProfileCacheDataSource {
    /**
     * Writes in two steps because each child row needs the parent's generated id, and if the
     * parent insert reports failure, nothing else is written. Example: a model holding a
     * UserProfile and a BandProfile, whose parent insert returns 5, becomes two ProfileEntity
     * rows, both with parentId 5. An empty profiles list still inserts the parent and then passes
     * an empty list to the DAO.
     */
    override suspend fun insertPersonalProfile(personalProfileModel: PersonalProfileModel) {
        //Convert data for DB
        val profile = convertPersonalProfileToPersonalProfileEntity(personalProfileModel)
        //Save new profile and get the inserted id
        val id = profileDao.insertProfile(profile)

        //Check if id is successful (-1 means insert wasn't successful)
        if(id == (-1).toLong()) return

        // Collects only the convertible profiles, so this list can be shorter than
        // personalProfileModel.profiles.
        val profileList = ArrayList<ProfileEntity>()

        //Convert all profiles to RoomEntities
        for (profileData in personalProfileModel.profiles) {
            // The parent id links each child row back to the personal profile row just inserted.
            val profileEntity = convertProfileToProfileEntity(profileData, id)
            // Null means the profile's class has no mapping in convertProfileToProfileEntity, so
            // that profile is skipped instead of failing the whole insert.
            if (profileEntity != null) {
                profileList.add(profileEntity)
            }
        }

        //Insert all user profiles
        profileDao.insertProfilesToPersonalProfile(profileList)
    }

    /**
     * Delegates entirely to the DAO, so deleteAllProfileData decides which rows are removed.
     */
    override suspend fun deletePersonalProfile() {
        profileDao.deleteAllProfileData()
    }

    /**
     * Returns null when the DAO has no cached personal profile and the rebuilt model otherwise, so
     * callers can treat null as a cache miss.
     */
    override suspend fun getProfileData(): PersonalProfileModel? {
        // Loads the personal profile together with its child profile rows in a single DAO call.
        val dbProfile = profileDao.getProfile()

        return if (dbProfile != null) {
            convertPersonalProfileWithProfilesToPersonalProfileModel(dbProfile)
        } else {
            null
        }
    }

    // ---------- DB to model ----------

    private fun convertPersonalProfileWithProfilesToPersonalProfileModel(personalProfileWithProfiles: PersonalProfileWithProfiles) : PersonalProfileModel {
        // Rebuilds the model from the joined row: child rows are converted first, premium is
        // copied unchanged, and auth is parsed back from the JSON string written by
        // convertPersonalProfileToPersonalProfileEntity, with null kept as null.
        val gson = Gson()
        val profiles = convertProfileEntitiesToProfile(personalProfileWithProfiles.profiles)
        val premium = personalProfileWithProfiles.personalProfile.premium
        val auth: AuthModel? = if (personalProfileWithProfiles.personalProfile.auth != null) {
            gson.fromJson(personalProfileWithProfiles.personalProfile.auth, AuthModel::class.java)
        } else {
            null
        }

        return PersonalProfileModel(profiles, auth, premium)
    }

    /**
     * Maps each row by its stored type string to a concrete Profile subclass and parses each JSON
     * column back into its model with Gson. Lists are parsed as typed arrays and then turned into
     * lists, because Array<T>::class.java carries the element class at runtime and a List class
     * literal would not. Rows with an unknown type are skipped, so the result may hold fewer
     * entries than the input, and an empty input gives an empty list.
     */
    private fun convertProfileEntitiesToProfile(profileEntities: List<ProfileEntity>): List<ProfileDataModel> {
        val gson = Gson()
        val profileDataList = ArrayList<ProfileDataModel>()

        for (profileEntity in profileEntities) {
            val profileType = profileEntity.type

            // The type string was copied from the model's own type field on write, so a row only
            // round-trips when that field holds one of these four values.
            val profile: Profile? = when(profileType) {
                "user" -> {
                    UserProfile(

                        type = profileEntity.type,
                        name = profileEntity.name,
                        description = profileEntity.description,
                        links = if (profileEntity.links != null) gson.fromJson(profileEntity.links, Array<LinkModel>::class.java).toList() else null,
                        header = if (profileEntity.header != null) gson.fromJson(profileEntity.header, Header::class.java) else null,
                        extended = if (profileEntity.extended != null) gson.fromJson(profileEntity.extended, ExtendedModel::class.java) else null,
                        images = if (profileEntity.images != null) gson.fromJson(profileEntity.images, Array<ProfileImageModel>::class.java).toList() else null,
                        isFollowing = profileEntity.isFollowing,
                        numFollowers = profileEntity.numFollowers,
                        official = profileEntity.official,
                        relation = if (profileEntity.relation != null) gson.fromJson(profileEntity.relation, Relation::class.java) else null,
                        id = profileEntity.id
                    )
                }
                "artist" -> {
                    // A missing memberOf column becomes an empty list rather than null, unlike the
                    // other optional lists in this method.
                    ArtistProfile(
                        type = profileEntity.type,
                        name = profileEntity.name,
                        description = profileEntity.description,
                        links = if (profileEntity.links != null) gson.fromJson(profileEntity.links, Array<LinkModel>::class.java).toList() else null,
                        images = if (profileEntity.images != null) gson.fromJson(profileEntity.images, Array<ProfileImageModel>::class.java).toList() else null,
                        isFollowing = profileEntity.isFollowing,
                        numFollowers = profileEntity.numFollowers,
                        relation = if (profileEntity.relation != null) gson.fromJson(profileEntity.relation, Relation::class.java) else null,
                        id = profileEntity.id,
                        official = profileEntity.official,
                        memberOf = if (profileEntity.memberOf != null) gson.fromJson(profileEntity.memberOf, Array<ArtistMemberOfModel>::class.java).toList() else emptyList()
                    )

                }
                "band" -> {
                    // A null name is replaced by an empty string for bands, as it is for anonymous
                    // profiles below, while user and artist profiles receive the stored name
                    // unchanged.
                    BandProfile(
                        type = profileEntity.type,
                        name = profileEntity.name ?: "",
                        description = profileEntity.description,
                        links = if (profileEntity.links != null) gson.fromJson(profileEntity.links, Array<LinkModel>::class.java).toList() else null,
                        images = if (profileEntity.images != null) gson.fromJson(profileEntity.images, Array<ProfileImageModel>::class.java).toList() else null,
                        isFollowing = profileEntity.isFollowing,
                        numFollowers = profileEntity.numFollowers,
                        relation = if (profileEntity.relation != null) gson.fromJson(profileEntity.relation, Relation::class.java) else null,
                        id = profileEntity.id,
                        official = profileEntity.official,
                        members = if (profileEntity.members != null) gson.fromJson(profileEntity.members, Array<BasicMember>::class.java).toList() else null,
                        songPreview = if (profileEntity.songPreview != null) gson.fromJson(profileEntity.songPreview, SongPreview::class.java) else null,
                        published = profileEntity.published
                    )

                }
                "anonymous" -> {
                    // The anonymous branch reads no official, header, extended or band columns, so
                    // any values stored there are ignored on load.
                    AnonProfile(
                        type = profileEntity.type,
                        name = profileEntity.name ?: "",
                        description = profileEntity.description,
                        links = if (profileEntity.links != null) gson.fromJson(profileEntity.links, Array<LinkModel>::class.java).toList() else null,
                        images = if (profileEntity.images != null) gson.fromJson(profileEntity.images, Array<ProfileImageModel>::class.java).toList() else null,
                        isFollowing = profileEntity.isFollowing,
                        numFollowers = profileEntity.numFollowers,
                        relation = if (profileEntity.relation != null) gson.fromJson(profileEntity.relation, Relation::class.java) else null,
                        id = profileEntity.id
                    )
                }
                else -> null
            }

            // Posting rights belong to the wrapper rather than the profile, so they are parsed
            // separately for each kept row, and a null column gives null rights.
            if (profile != null) {
                profileDataList.add(
                    ProfileDataModel(
                        profile = profile,
                        rights = if (profileEntity.postingRights != null) gson.fromJson(profileEntity.postingRights, PostingRights::class.java) else null
                    )
                )
            }
        }

        return profileDataList
    }

    // ---------- Model to DB ----------

    private fun convertPersonalProfileToPersonalProfileEntity(personalProfileModel: PersonalProfileModel): PersonalProfileEntity {
        // Only premium and auth are stored on the parent row; the profiles list goes into separate
        // child rows keyed by the id this entity receives on insert.
        val gson = Gson()

        return PersonalProfileEntity(
            premium = personalProfileModel.premium,
            auth = if (personalProfileModel.auth != null) gson.toJson(personalProfileModel.auth) else null
        )
    }

    /**
     * Chooses the entity layout from the runtime class of the profile, filling that class's
     * specific columns and setting every column that does not apply to null, except official,
     * which is false for anonymous profiles. The common columns are filled the same way in every
     * branch. Returns null when the profile is none of the four handled classes, and
     * insertPersonalProfile skips such profiles.
     */
    private fun convertProfileToProfileEntity(profileDataModel: ProfileDataModel, parentId: Long): ProfileEntity? {
        val gson = Gson()
        var profileEntity: ProfileEntity? = null

        // Handle profile data
        if (profileDataModel.profile is UserProfile) {
            // User specific fields
            val userProfile = profileDataModel.profile

            // User rows keep header and extended, which on load are read back only by the user
            // branch.
            profileEntity = ProfileEntity(
                header = if (userProfile.header != null) gson.toJson(userProfile.header) else null,
                extended = if (userProfile.extended != null) gson.toJson(userProfile.extended) else null,
                official = userProfile.official,
                memberOf = null,
                songPreview = null,
                members = null,
                published = null,

                //Fields common for all types
                type = userProfile.type,
                id = userProfile.id,
                name = userProfile.name,
                description = userProfile.description,
                links = if (userProfile.links != null) gson.toJson(userProfile.links) else null,
                images = if (userProfile.images != null) gson.toJson(userProfile.images) else null,
                isFollowing = userProfile.isFollowing,
                numFollowers = userProfile.numFollowers,
                relation = if (userProfile.relation != null) gson.toJson(userProfile.relation) else null,
                postingRights = if (profileDataModel.rights != null) gson.toJson(profileDataModel.rights) else null,
                parentId = parentId
            )

        } else if (profileDataModel.profile is AnonProfile) {
            // Anon specific fields
            val anonymousProfile = profileDataModel.profile

            // The conversion takes no official flag from anonymous profiles, so false is stored to
            // fill the column.
            profileEntity = ProfileEntity(
                official = false,
                memberOf = null,
                songPreview = null,
                members = null,
                published = null,
                extended = null,
                header = null,

                //Fields common for all types
                type = anonymousProfile.type,
                id = anonymousProfile.id,
                name = anonymousProfile.name,
                description = anonymousProfile.description,
                links = if (anonymousProfile.links != null) gson.toJson(anonymousProfile.links) else null,
                images = if (anonymousProfile.images != null) gson.toJson(anonymousProfile.images) else null,
                isFollowing = anonymousProfile.isFollowing,
                numFollowers = anonymousProfile.numFollowers,
                relation = if (anonymousProfile.relation != null) gson.toJson(anonymousProfile.relation) else null,
                postingRights = if (profileDataModel.rights != null) gson.toJson(profileDataModel.rights) else null,
                parentId = parentId
            )

        } else if (profileDataModel.profile is BandProfile) {
            // Band specific fields
            val bandProfile = profileDataModel.profile

            // Band rows carry songPreview, members and published, which on load only the band
            // branch reads back.
            profileEntity = ProfileEntity(
                songPreview = if (bandProfile.songPreview != null) gson.toJson(bandProfile.songPreview) else null,
                members = if (bandProfile.members != null) gson.toJson(bandProfile.members) else null,
                official = bandProfile.official,
                published = bandProfile.published,
                memberOf = null,
                extended = null,
                header = null,

                //Fields common for all types
                type = bandProfile.type,
                id = bandProfile.id,
                name = bandProfile.name,
                description = bandProfile.description,
                links = if (bandProfile.links != null) gson.toJson(bandProfile.links) else null,
                images = if (bandProfile.images != null) gson.toJson(bandProfile.images) else null,
                isFollowing = bandProfile.isFollowing,
                numFollowers = bandProfile.numFollowers,
                relation = if (bandProfile.relation != null) gson.toJson(bandProfile.relation) else null,
                postingRights = if (profileDataModel.rights != null) gson.toJson(profileDataModel.rights) else null,
                parentId = parentId
            )

        } else if (profileDataModel.profile is ArtistProfile) {
            // memberOf is serialized without a null check, unlike the other optional columns,
            // which test for null first.
            val artistProfile = profileDataModel.profile

            // Artist specific fields
            profileEntity = ProfileEntity(
                memberOf = gson.toJson(artistProfile.memberOf),
                official = artistProfile.official,
                songPreview = null,
                members = null,
                published = null,
                extended = null,
                header = null,

                //Fields common for all types
                type = artistProfile.type,
                id = artistProfile.id,
                name = artistProfile.name,
                description = artistProfile.description,
                links = if (artistProfile.links != null) gson.toJson(artistProfile.links) else null,
                images = if (artistProfile.images != null) gson.toJson(artistProfile.images) else null,
                isFollowing = artistProfile.isFollowing,
                numFollowers = artistProfile.numFollowers,
                relation = if (artistProfile.relation != null) gson.toJson(artistProfile.relation) else null,
                postingRights = if (profileDataModel.rights != null) gson.toJson(profileDataModel.rights) else null,
                parentId = parentId
            )

        }

        // Stays null when no branch matched the profile's class.
        return profileEntity
    }

}

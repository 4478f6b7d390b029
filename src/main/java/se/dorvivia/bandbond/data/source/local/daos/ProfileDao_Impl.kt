/*
 * Stores one personal profile row and the profiles that hang off it, for ProfileDao. The profiles
 * rows are linked to the personalProfile row by their parentId, and getProfile and
 * getAllProfilesForParent both read them through profilesFor. Writes use INSERT OR REPLACE keyed
 * on id, and each runs in one transaction.
 */
package se.dorvivia.bandbond.data.source.local.daos

import android.database.Cursor
import androidx.room.RoomDatabase
import se.dorvivia.bandbond.data.source.local.bindAll
import se.dorvivia.bandbond.data.source.local.boolOrNull
import se.dorvivia.bandbond.data.source.local.dbCall
import se.dorvivia.bandbond.data.source.local.entities.PersonalProfileEntity
import se.dorvivia.bandbond.data.source.local.entities.PersonalProfileWithProfiles
import se.dorvivia.bandbond.data.source.local.entities.ProfileEntity
import se.dorvivia.bandbond.data.source.local.intOrNull
import se.dorvivia.bandbond.data.source.local.long
import se.dorvivia.bandbond.data.source.local.queryList
import se.dorvivia.bandbond.data.source.local.runUpdate
import se.dorvivia.bandbond.data.source.local.string

/**
 * ProfileDao as Room would generate it: the queries of ProfileDao with their values bound as
 * parameters, and the profiles relation filled from the profiles table.
 */
class ProfileDao_Impl(private val db: RoomDatabase) : ProfileDao {

    override suspend fun getProfile() = db.dbCall(true) {
        // Takes the first personalProfile row, or returns null when the table is empty; its
        // profiles are read in the same transaction.
        db.queryList("SELECT * FROM personalProfile", emptyArray()) {
            PersonalProfileEntity(it.long("id"), it.string("auth"), it.boolOrNull("premium"))
        }.firstOrNull()?.let { PersonalProfileWithProfiles(it, profilesFor(it.id)) }
    }

    override suspend fun insertProfile(profileEntity: PersonalProfileEntity) = db.dbCall(true) {
        db.compileStatement("INSERT OR REPLACE INTO `personalProfile` (`id`,`auth`,`premium`) VALUES (?,?,?)").run { use {
            bindAll(arrayOf(profileEntity.id, profileEntity.auth, profileEntity.premium))
            executeInsert()
        } }
    }

    override suspend fun getAllProfilesForParent(parentId: Long) = db.dbCall(false) { profilesFor(parentId) }

    override suspend fun insertProfilesToPersonalProfile(list: List<ProfileEntity>) = db.dbCall(true) {
        db.compileStatement(
            "INSERT OR REPLACE INTO `profiles` (`id`,`type`,`name`,`description`,`images`,`memberOf`," +
                "`postingRights`,`official`,`isFollowing`,`numFollowers`,`songPreview`,`links`,`members`," +
                "`published`,`extended`,`header`,`relation`,`parentId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        ).use { statement -> list.map {
            // One compiled statement serves every row: clearBindings drops the previous row's
            // values before the next row is bound, and executeInsert returns each row id in list
            // order. An empty list gives an empty array.
            statement.clearBindings()
            statement.bindAll(arrayOf(it.id, it.type, it.name, it.description, it.images, it.memberOf,
                it.postingRights, it.official, it.isFollowing, it.numFollowers, it.songPreview, it.links,
                it.members, it.published, it.extended, it.header, it.relation, it.parentId))
            statement.executeInsert()
        }.toLongArray() }
    }

    override suspend fun deleteAllProfileData() {
        // Clears personalProfile only; rows in profiles stay until deleteProfile removes them one
        // at a time.
        db.dbCall(true) { db.runUpdate("DELETE FROM personalProfile") }
    }

    override suspend fun deleteProfile(id: Long) = db.dbCall(true) {
        db.runUpdate("DELETE FROM profiles WHERE id = ?", id)
    }

    private fun profilesFor(parentId: Long) =
        db.queryList("SELECT * FROM profiles WHERE parentId = ?", arrayOf(parentId), ::read)

    /**
     * Arguments go by position, so their order must follow ProfileEntity's constructor. type is
     * the only text column that must not be NULL, and numFollowers keeps a NULL as null.
     */
    private fun read(c: Cursor) = ProfileEntity(
        c.long("id"), c.string("type")!!, c.string("name"), c.string("description"), c.string("images"),
        c.string("memberOf"), c.string("postingRights"), c.boolOrNull("official"), c.boolOrNull("isFollowing"),
        c.intOrNull("numFollowers"), c.string("songPreview"), c.string("links"), c.string("members"),
        c.string("published"), c.string("extended"), c.string("header"), c.string("relation"), c.long("parentId")
    )
}

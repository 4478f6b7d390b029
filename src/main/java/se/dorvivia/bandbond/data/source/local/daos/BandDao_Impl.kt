/*
 * Reads and writes the shallow_bands table for BandDao. Each call goes through dbCall, so reads
 * run on Room's query executor and writes run in one transaction. Rows become ShallowBandEntity
 * through read and are written by insert, which replaces any row with the same id. The methods set
 * and clear the isFollowing and isActive flags, and isActive decides which rows deleteBands keeps.
 */
package se.dorvivia.bandbond.data.source.local.daos

import android.database.Cursor
import androidx.room.RoomDatabase
import se.dorvivia.bandbond.data.source.local.bindAll
import se.dorvivia.bandbond.data.source.local.bool
import se.dorvivia.bandbond.data.source.local.boolOrNull
import se.dorvivia.bandbond.data.source.local.dbCall
import se.dorvivia.bandbond.data.source.local.entities.ShallowBandEntity
import se.dorvivia.bandbond.data.source.local.long
import se.dorvivia.bandbond.data.source.local.placeholders
import se.dorvivia.bandbond.data.source.local.queryList
import se.dorvivia.bandbond.data.source.local.runUpdate
import se.dorvivia.bandbond.data.source.local.string

/**
 * BandDao as Room would generate it: the queries of BandDao with their values bound as parameters.
 */
class BandDao_Impl(private val db: RoomDatabase) : BandDao {

    override suspend fun getAllBands() = db.dbCall(false) {
        db.queryList("SELECT * FROM shallow_bands", emptyArray(), ::read)
    }

    override suspend fun getNonFollowingBands() = db.dbCall(false) {
        // isFollowing = 0 leaves out rows whose isFollowing is NULL as well as followed ones;
        // fetchNewBands runs the same query.
        db.queryList("SELECT * FROM shallow_bands WHERE isFollowing = 0", emptyArray(), ::read)
    }

    override suspend fun searchForBandByName(name: String) = db.dbCall(false) {
        // The bound name is wrapped in % on both sides, so 'met' matches any name containing it. A
        // % or _ inside name acts as a LIKE wildcard, and an empty name matches every non-null
        // name.
        db.queryList("SELECT * FROM shallow_bands WHERE name LIKE '%' || ? || '%'", arrayOf(name), ::read)
    }

    override suspend fun followBands(ids: List<Long>) = db.dbCall(true) {
        // Following also marks the bands active, so deleteBands keeps them. There is one
        // placeholder per id; for example, ids [4, 9] give IN (?,?).
        db.runUpdate(
            "UPDATE shallow_bands SET isFollowing = 1, isActive = 1 WHERE id IN (${placeholders(ids.size)})",
            *ids.toTypedArray()
        )
    }

    override suspend fun unFollowBand(id: Long) = db.dbCall(true) {
        db.runUpdate("UPDATE shallow_bands SET isFollowing = 0 WHERE id = ?", id)
    }

    override suspend fun insertBands(list: List<ShallowBandEntity>) = db.dbCall(true) {
        // All inserts share one transaction, so a single failure rolls back the whole list. Row
        // ids come back in list order.
        list.map { insert(it) }.toLongArray()
    }

    override suspend fun insertBand(shallowBandEntity: ShallowBandEntity) = db.dbCall(true) {
        insert(shallowBandEntity)
    }

    override suspend fun deleteBands() = db.dbCall(true) {
        // Removes only rows whose isActive is 0, such as rows that resetActive cleared and that
        // neither setActive nor followBands marked again.
        db.runUpdate("DELETE FROM shallow_bands where isActive = 0")
    }

    override suspend fun deleteBand(id: Long) = db.dbCall(true) {
        db.runUpdate("DELETE FROM shallow_bands where id = ?", id)
    }

    override suspend fun fetchNewBands() = db.dbCall(false) {
        db.queryList("SELECT * FROM shallow_bands where isFollowing = 0", emptyArray(), ::read)
    }

    override suspend fun setActive(ids: List<Long>) = db.dbCall(true) {
        db.runUpdate("UPDATE shallow_bands SET isActive = 1 WHERE id IN (${placeholders(ids.size)})", *ids.toTypedArray())
    }

    override suspend fun resetActive() = db.dbCall(true) {
        db.runUpdate("UPDATE shallow_bands SET isActive = 0")
    }

    private fun insert(band: ShallowBandEntity): Long = db.compileStatement(
        "INSERT OR REPLACE INTO `shallow_bands` (`id`,`type`,`name`,`image`,`isFollowing`,`official`," +
            "`hasSongPreview`,`published`,`isActive`) VALUES (?,?,?,?,?,?,?,?,?)"
    ).run { use {
        // Values bind in the order of the column list; nullable Booleans go in as NULL, 1 or 0.
        bindAll(arrayOf(band.id, band.type, band.name, band.image, band.isFollowing, band.official,
            band.hasSongPreview, band.published, band.isActive))
        executeInsert()
    } }

    private fun read(c: Cursor) = ShallowBandEntity(
        c.long("id"), c.string("type")!!, c.string("name"), c.string("image"), c.boolOrNull("isFollowing"),
        c.boolOrNull("official"), c.boolOrNull("hasSongPreview"), c.string("published"), c.bool("isActive")
    )
}

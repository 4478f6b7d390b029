/*
 * Keeps the festivals table and its schedule child rows for FestivalDao. Every call goes through
 * dbCall: plain reads run on the query executor, while writes and the reads that also load
 * schedule rows run inside one transaction. A festival's schedule is the set of schedule rows
 * whose parentId equals the festival's id, and withSchedule attaches it with one extra query per
 * festival. The lineUp, info and partners columns are also read and written on their own by id,
 * apart from the full-row insert.
 */
package se.dorvivia.bandbond.data.source.local.daos

import android.database.Cursor
import androidx.room.RoomDatabase
import se.dorvivia.bandbond.data.source.local.bindAll
import se.dorvivia.bandbond.data.source.local.bool
import se.dorvivia.bandbond.data.source.local.dbCall
import se.dorvivia.bandbond.data.source.local.entities.FestivalEventEntity
import se.dorvivia.bandbond.data.source.local.entities.FestivalWithSchedule
import se.dorvivia.bandbond.data.source.local.entities.ScheduleEventEntity
import se.dorvivia.bandbond.data.source.local.int
import se.dorvivia.bandbond.data.source.local.long
import se.dorvivia.bandbond.data.source.local.queryList
import se.dorvivia.bandbond.data.source.local.runUpdate
import se.dorvivia.bandbond.data.source.local.string

/**
 * FestivalDao as Room would generate it: the queries of FestivalDao with their values bound as
 * parameters, and the schedule relation filled from the schedule table.
 */
class FestivalDao_Impl(private val db: RoomDatabase) : FestivalDao {

    override suspend fun removeAllEvents() {
        // Deletes festival rows only; schedule rows that point at them through parentId stay.
        db.dbCall(true) { db.runUpdate("DELETE FROM festivals") }
    }

    override suspend fun getAllFestivals() = db.dbCall(false) {
        db.queryList("SELECT * FROM festivals", emptyArray(), ::readFestival)
    }

    override suspend fun getAllSavedFestivals() = db.dbCall(true) {
        // Reads every festival row, then runs one schedule query per festival, all in one
        // transaction so festivals and schedules come from the same state.
        db.queryList("SELECT * FROM festivals", emptyArray(), ::readFestival).map { withSchedule(it) }
    }

    override suspend fun getAllScheduleItemsForParent(parentId: Long) = db.dbCall(false) {
        // Gives an empty list when no schedule row has this parentId.
        scheduleFor(parentId)
    }

    override suspend fun getFestivalById(id: Long) = db.dbCall(true) {
        // Returns null when no festival has this id; otherwise returns the row with its schedule,
        // both read in the same transaction.
        db.queryList("SELECT * FROM festivals where id = ?", arrayOf(id), ::readFestival)
            .firstOrNull()?.let { withSchedule(it) }
    }

    override suspend fun getLineUpForEventById(id: Long) = db.dbCall(false) {
        // The column is written lineup here and lineUp in the table; SQLite matches column names
        // without regard to case. No matching festival gives null.
        db.queryList("SELECT lineup FROM festivals WHERE id = ?", arrayOf(id)) { it.getString(0) }.firstOrNull()
    }

    override suspend fun insertLineUpIntoFestival(lineUpAsString: String, id: Long) {
        db.dbCall(true) { db.runUpdate("UPDATE festivals SET lineup = ? WHERE id = ?", lineUpAsString, id) }
    }

    override suspend fun insertFestivals(list: List<FestivalEventEntity>) = db.dbCall(true) {
        // One transaction covers the whole list, so if any insert throws, none of the rows stay.
        // Ids come back in list order.
        list.map { insert(it) }.toLongArray()
    }

    override suspend fun insertFestival(festivalEventEntity: FestivalEventEntity) = db.dbCall(true) {
        insert(festivalEventEntity)
    }

    override suspend fun saveFestival(id: Long) = db.dbCall(true) {
        // Returns 1 when a festival with this id exists and 0 otherwise; unsaveFestival works the
        // same way but writes 0.
        db.runUpdate("UPDATE festivals SET isSaved = 1 WHERE id = ?", id)
    }

    override suspend fun unsaveFestival(id: Long) = db.dbCall(true) {
        db.runUpdate("UPDATE festivals SET isSaved = 0 WHERE id = ?", id)
    }

    override suspend fun checkIfStoredDataIsFullData(id: Long) = db.dbCall(false) {
        // A missing festival counts as not complete: no row gives null, which ?: turns into false,
        // and any nonzero isComplete reads as true.
        db.queryList("SELECT isComplete FROM festivals WHERE id = ?", arrayOf(id)) { it.getInt(0) != 0 }
            .firstOrNull() ?: false
    }

    override suspend fun insertScheduleItem(scheduleEventEntity: ScheduleEventEntity) = db.dbCall(true) {
        insert(scheduleEventEntity)
    }

    override suspend fun insertScheduleItems(list: List<ScheduleEventEntity>) = db.dbCall(true) {
        // Ids come back in list order; items whose id is 0 get new ids from SQLite.
        list.map { insert(it) }.toLongArray()
    }

    override suspend fun getScheduleItemByParentId(parentId: Long) = db.dbCall(false) {
        // Several schedule rows can share a parentId, and with no ORDER BY, which of them comes
        // first is not fixed.
        db.queryList("SELECT * FROM schedule where parentId = ?", arrayOf(parentId), ::readSchedule).firstOrNull()
    }

    override suspend fun getScheduleItemById(id: Long) = db.dbCall(false) {
        db.queryList("SELECT * FROM schedule where id = ?", arrayOf(id), ::readSchedule).firstOrNull()
    }

    override suspend fun getFestivalInfoAsString(id: Long) = db.dbCall(false) {
        db.queryList("SELECT info FROM festivals WHERE id = ?", arrayOf(id)) { it.getString(0) }.firstOrNull()
    }

    override suspend fun getPartnersStringForEventById(id: Long) = db.dbCall(false) {
        db.queryList("SELECT partners FROM festivals WHERE id = ?", arrayOf(id)) { it.getString(0) }.firstOrNull()
    }

    override suspend fun insertInfoStringInFestivalEvent(eventInfoString: String, id: Long) {
        db.dbCall(true) { db.runUpdate("UPDATE festivals SET info = ? WHERE id = ?", eventInfoString, id) }
    }

    override suspend fun insertPartnerInfoStringInFestivalEvent(partnerString: String, id: Long) {
        db.dbCall(true) { db.runUpdate("UPDATE festivals SET partners = ? WHERE id = ?", partnerString, id) }
    }

    override suspend fun deleteFestival(id: Long) = db.dbCall(true) {
        // Removes the festival row only; its schedule rows keep their parentId.
        db.runUpdate("DELETE FROM festivals where id = ?", id)
    }

    private fun withSchedule(festival: FestivalEventEntity) = FestivalWithSchedule(festival, scheduleFor(festival.id))

    /**
     * Shared by getAllScheduleItemsForParent and withSchedule, so both see the same rows for a
     * parentId.
     */
    private fun scheduleFor(parentId: Long) =
        db.queryList("SELECT * FROM schedule WHERE parentId = ?", arrayOf(parentId), ::readSchedule)

    private fun insert(f: FestivalEventEntity): Long = db.compileStatement(
        "INSERT OR REPLACE INTO `festivals` (`id`,`type`,`startTime`,`endTime`,`bands`,`title`,`titleAlt`," +
            "`headerLogo`,`menuLogo`,`image`,`coverImage`,`location`,`cancelled`,`isSaved`,`online`,`numPosts`," +
            "`numSaved`,`mapItem`,`description`,`links`,`owners`,`sources`,`menu`,`header`,`notification`," +
            "`parentEvent`,`isComplete`,`info`,`partners`,`lineUp`) " +
            "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    ).use {
        // Binds thirty values in the order of the column list. Some property names differ from
        // their columns: saved goes to isSaved, isFull to isComplete and eventInfo to info, and
        // readFestival maps them back.
        it.bindAll(arrayOf(f.id, f.type, f.startTime, f.endTime, f.bands, f.title, f.titleAlt, f.headerLogo,
            f.menuLogo, f.image, f.coverImage, f.location, f.cancelled, f.saved, f.online, f.numPosts,
            f.numSaved, f.mapItem, f.description, f.links, f.owners, f.sources, f.menu, f.header,
            f.notification, f.parentEvent, f.isFull, f.eventInfo, f.partners, f.lineUp))
        it.executeInsert()
    }

    // An id of 0 is unset (autoGenerate), so nullif lets SQLite pick the next row id.
    private fun insert(s: ScheduleEventEntity): Long = db.compileStatement(
        "INSERT OR REPLACE INTO `schedule` (`id`,`startTime`,`endTime`,`bands`,`titleAlt`,`image`,`location`," +
            "`cancelled`,`online`,`saved`,`title`,`headerLogo`,`menuLogo`,`mapItem`,`numPosts`,`numSaved`," +
            "`notification`,`parentEvent`,`type`,`parentId`) " +
            "VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
    ).use {
        // For example, an id of 0 comes back from executeInsert as the newly assigned key, while
        // an id of 17 replaces the row with id 17 and returns 17.
        it.bindAll(arrayOf(s.id, s.startTime, s.endTime, s.bands, s.titleAlt, s.image, s.location, s.cancelled,
            s.online, s.saved, s.title, s.headerLogo, s.menuLogo, s.mapItem, s.numPosts, s.numSaved,
            s.notification, s.parentEvent, s.type, s.parentId))
        it.executeInsert()
    }

    /**
     * Columns are looked up by name, so the query needs SELECT *. The !! reads are on NOT NULL
     * columns; a NULL there would throw NullPointerException.
     */
    private fun readFestival(c: Cursor) = FestivalEventEntity(
        id = c.long("id"), type = c.string("type")!!, startTime = c.string("startTime")!!,
        endTime = c.string("endTime"), bands = c.string("bands"), title = c.string("title"),
        titleAlt = c.string("titleAlt")!!, headerLogo = c.string("headerLogo"), menuLogo = c.string("menuLogo"),
        image = c.string("image"), coverImage = c.string("coverImage"), location = c.string("location"),
        cancelled = c.bool("cancelled"), saved = c.bool("isSaved"), online = c.bool("online"),
        numPosts = c.int("numPosts"), numSaved = c.int("numSaved"), mapItem = c.string("mapItem"),
        description = c.string("description"), links = c.string("links")!!, owners = c.string("owners")!!,
        sources = c.string("sources"), menu = c.string("menu")!!, header = c.string("header")!!,
        notification = c.bool("notification"), parentEvent = c.string("parentEvent"),
        isFull = c.bool("isComplete"), eventInfo = c.string("info"), partners = c.string("partners"),
        lineUp = c.string("lineUp")
    )

    /**
     * parentId ties each schedule row to its festival; id is either the key SQLite assigned or the
     * one that was inserted.
     */
    private fun readSchedule(c: Cursor) = ScheduleEventEntity(
        id = c.long("id"), startTime = c.string("startTime")!!, endTime = c.string("endTime"),
        bands = c.string("bands")!!, titleAlt = c.string("titleAlt")!!, image = c.string("image"),
        location = c.string("location")!!, cancelled = c.bool("cancelled"), online = c.bool("online"),
        saved = c.bool("saved"), title = c.string("title"), headerLogo = c.string("headerLogo"),
        menuLogo = c.string("menuLogo"), mapItem = c.string("mapItem")!!, numPosts = c.int("numPosts"),
        numSaved = c.int("numSaved"), notification = c.bool("notification"), parentEvent = c.string("parentEvent"),
        type = c.string("type")!!, parentId = c.long("parentId")
    )
}

/*
 * Room DAO over the festivals and schedule tables. Festival rows keep lineup, info and partners as
 * plain string columns, which are read and written one column at a time by id. Reads that return
 * FestivalWithSchedule use @Transaction, so the festival and its schedule relation load as one
 * consistent snapshot. Every insert replaces the row on conflict.
 */
package se.dorvivia.bandbond.data.source.local.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import se.dorvivia.bandbond.data.source.local.entities.FestivalEventEntity
import se.dorvivia.bandbond.data.source.local.entities.FestivalWithSchedule
import se.dorvivia.bandbond.data.source.local.entities.ScheduleEventEntity

@Dao
interface FestivalDao {

    @Query("DELETE FROM festivals")
    suspend fun removeAllEvents()

    @Query("SELECT * FROM festivals")
    suspend fun getAllFestivals(): List<FestivalEventEntity>

    /**
     * Returns every festival row with its schedule; the query does not filter on isSaved.
     */
    @Query("SELECT * FROM festivals")
    @Transaction
    suspend fun getAllSavedFestivals(): List<FestivalWithSchedule>

    @Query("SELECT * FROM schedule WHERE parentId = :parentId")
    suspend fun getAllScheduleItemsForParent(parentId: Long): List<ScheduleEventEntity>

    @Query("SELECT * FROM festivals where id = :id")
    @Transaction
    suspend fun getFestivalById(id: Long): FestivalWithSchedule?

    @Query("SELECT lineup FROM festivals WHERE id = :id")
    suspend fun getLineUpForEventById(id: Long): String?

    @Query("UPDATE festivals SET lineup = :lineUpAsString WHERE id = :id")
    suspend fun insertLineUpIntoFestival(lineUpAsString: String, id: Long)

    /**
     * REPLACE deletes the conflicting festival and reinserts it, so the stored lineup, info,
     * partners and isSaved values are overwritten by the entity passed in.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFestivals(list: List<FestivalEventEntity>): LongArray

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFestival(festivalEventEntity: FestivalEventEntity): Long

    /**
     * Returns the number of rows updated, which is 0 when no festival has this id.
     */
    @Query("UPDATE festivals SET isSaved = 1 WHERE id = :id")
    suspend fun saveFestival(id: Long): Int

    @Query("UPDATE festivals SET isSaved = 0 WHERE id = :id")
    suspend fun unsaveFestival(id: Long): Int

    @Query("SELECT isComplete FROM festivals WHERE id = :id")
    suspend fun checkIfStoredDataIsFullData(id: Long): Boolean

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertScheduleItem(scheduleEventEntity: ScheduleEventEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertScheduleItems(list: List<ScheduleEventEntity>): LongArray

    /**
     * When a festival has several schedule rows, only one is returned: Room maps the first row the
     * query yields.
     */
    @Query("SELECT * FROM schedule where parentId = :parentId")
    suspend fun getScheduleItemByParentId(parentId: Long): ScheduleEventEntity?

    @Query("SELECT * FROM schedule where id = :id")
    suspend fun getScheduleItemById(id: Long): ScheduleEventEntity?

    @Query("SELECT info FROM festivals WHERE id = :id")
    suspend fun getFestivalInfoAsString(id: Long): String?

    @Query("SELECT partners FROM festivals WHERE id = :id")
    suspend fun getPartnersStringForEventById(id: Long): String?

    @Query("UPDATE festivals SET info = :eventInfoString WHERE id = :id")
    suspend fun insertInfoStringInFestivalEvent(eventInfoString: String, id: Long)

    /**
     * Like the other column updates, this writes nothing when no festival row has the id, and it
     * returns no count that would reveal that.
     */
    @Query("UPDATE festivals SET partners = :partnerString WHERE id = :id")
    suspend fun insertPartnerInfoStringInFestivalEvent(partnerString: String, id: Long)

    @Query("DELETE FROM festivals where id = :id")
    suspend fun deleteFestival(id: Long): Int
}

/*
 * Room DAO over the shallow_bands table, where the isFollowing and isActive flags decide which
 * rows are listed, kept or purged. followBands also marks its rows active, and deleteBands removes
 * every inactive row. Calling resetActive, then setActive with the ids to keep, then deleteBands
 * therefore removes every other band.
 */
package se.dorvivia.bandbond.data.source.local.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import se.dorvivia.bandbond.data.source.local.entities.ShallowBandEntity

@Dao
interface BandDao {

    @Query("SELECT * FROM shallow_bands")
    suspend fun getAllBands(): List<ShallowBandEntity>

    @Query("SELECT * FROM shallow_bands WHERE isFollowing = 0")
    suspend fun getNonFollowingBands(): List<ShallowBandEntity>

    /**
     * The name is wrapped in % signs, so it matches anywhere in the stored name. An empty string
     * matches every row, and SQLite LIKE ignores case for ASCII letters.
     */
    @Query("SELECT * FROM shallow_bands WHERE name LIKE '%' || :name || '%'")
    suspend fun searchForBandByName(name: String): List<ShallowBandEntity>

    @Query("UPDATE shallow_bands SET isFollowing = 1, isActive = 1 WHERE id IN (:ids)")
    suspend fun followBands(ids: List<Long>): Int

    @Query("UPDATE shallow_bands SET isFollowing = 0 WHERE id = :id")
    suspend fun unFollowBand(id: Long): Int

    /**
     * REPLACE deletes a conflicting row and inserts the new one, so isFollowing and isActive come
     * from the entity passed in, not from the cached row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBands(list: List<ShallowBandEntity>): LongArray

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertBand(shallowBandEntity: ShallowBandEntity): Long

    @Query("DELETE FROM shallow_bands where isActive = 0")
    suspend fun deleteBands(): Int

    @Query("DELETE FROM shallow_bands where id = :id")
    suspend fun deleteBand(id: Long): Int

    @Query("SELECT * FROM shallow_bands where isFollowing = 0")
    suspend fun fetchNewBands(): List<ShallowBandEntity>

    @Query("UPDATE shallow_bands SET isActive = 1 WHERE id IN (:ids)")
    suspend fun setActive(ids: List<Long>): Int

    @Query("UPDATE shallow_bands SET isActive = 0")
    suspend fun resetActive(): Int
}

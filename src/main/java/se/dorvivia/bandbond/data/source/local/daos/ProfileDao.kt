/*
 * Room DAO for the personal profile and its child rows in the profiles table, which are linked by
 * parentId. getProfile loads both tables in one @Transaction. deleteAllProfileData clears only
 * personalProfile, while deleteProfile removes a single child row by id.
 */
package se.dorvivia.bandbond.data.source.local.daos

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import se.dorvivia.bandbond.data.source.local.entities.PersonalProfileEntity
import se.dorvivia.bandbond.data.source.local.entities.PersonalProfileWithProfiles
import se.dorvivia.bandbond.data.source.local.entities.ProfileEntity

@Dao
interface ProfileDao {

    /**
     * This is a single nullable result: Room returns null when the table is empty and maps only
     * the first row when there are several.
     */
    @Transaction
    @Query("SELECT * FROM personalProfile")
    suspend fun getProfile(): PersonalProfileWithProfiles?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertProfile(profileEntity: PersonalProfileEntity): Long

    @Query("SELECT * FROM profiles WHERE parentId = :parentId")
    suspend fun getAllProfilesForParent(parentId: Long): List<ProfileEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertProfilesToPersonalProfile(list: List<ProfileEntity>): LongArray

    @Query("DELETE FROM personalProfile")
    suspend fun deleteAllProfileData()

    @Query("DELETE FROM profiles WHERE id = :id")
    suspend fun deleteProfile(id: Long): Int
}

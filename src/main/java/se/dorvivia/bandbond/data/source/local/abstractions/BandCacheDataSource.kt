/*
 * Declares suspend operations for a local cache of shallow band profiles: listing, searching by
 * name, following or unfollowing, inserting and deleting. Writes return row ids or counts, so a
 * caller can see what each write changed.
 */
package se.dorvivia.bandbond.data.source.local.abstractions

import se.dorvivia.bandbond.data.domain.models.shallowprofiles.implementations.ShallowBandProfile

interface BandCacheDataSource {

    suspend fun getAllBands(): List<ShallowBandProfile>

    suspend fun searchForBandByName(name: String): List<ShallowBandProfile>?

    suspend fun followBands(ids: List<Long>): Int

    suspend fun unFollowBand(id: Long): Int

    suspend fun getNonFollowingBands(): List<ShallowBandProfile>

    suspend fun insertBands(shallowBandProfiles: List<ShallowBandProfile>): LongArray

    suspend fun insertBand(shallowBandProfile: ShallowBandProfile): Long

    suspend fun deleteBands(ids: List<Long>): Int
    suspend fun deleteBand(id: Long): Int

    suspend fun fetchNewBands(): List<ShallowBandProfile>
}

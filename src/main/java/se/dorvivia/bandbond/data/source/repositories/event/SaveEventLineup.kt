/*
 * Writes the band lineup for one festival id into the festival cache, passing the list through
 * unchanged.
 */
package se.dorvivia.bandbond.data.source.repositories.event

import se.dorvivia.bandbond.data.source.remote.entities.BandLineupDetailResponse

internal suspend fun EventsRepoImpl.saveEventLineup(id: Long, lineup: List<BandLineupDetailResponse>) {
    festivalCacheDataSource.insertLineUpForFestival(id, lineup)
}

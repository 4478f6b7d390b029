/*
 * Returns the band lineup cached for the festival with the given id, read only from the festival
 * cache.
 */
package se.dorvivia.bandbond.data.source.repositories.event

import se.dorvivia.bandbond.data.source.remote.entities.BandLineupDetailResponse

internal suspend fun EventsRepoImpl.loadCachedEventLineup(id: Long): List<BandLineupDetailResponse> =
    festivalCacheDataSource.getLineUpForFestivalById(id)

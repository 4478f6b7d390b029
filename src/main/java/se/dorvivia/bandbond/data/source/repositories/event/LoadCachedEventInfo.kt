/*
 * Reads the cached info items for one event id from the festival cache data source.
 */
package se.dorvivia.bandbond.data.source.repositories.event

import se.dorvivia.bandbond.data.source.remote.entities.EventInfoItem

internal suspend fun EventsRepoImpl.loadCachedEventInfo(id: Long) : List<EventInfoItem> =
    festivalCacheDataSource.getFestivalInfo(id)

/*
 * Caches the shallow festivals from a list response and returns the LongArray from the insert.
 */
package se.dorvivia.bandbond.data.source.repositories.event

import se.dorvivia.bandbond.data.domain.models.events.ShallowEventModel
import se.dorvivia.bandbond.data.source.remote.entities.ListResponseEntity

internal suspend fun EventsRepoImpl.saveShallowFestivals(data: ListResponseEntity<ShallowEventModel>) : LongArray =
    festivalCacheDataSource.insertShallowFestivals(data.list)

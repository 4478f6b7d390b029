/*
 * Inserts one shallow event model into the festival cache and returns the cache's Long result.
 */
package se.dorvivia.bandbond.data.source.repositories.event

import se.dorvivia.bandbond.data.domain.models.events.ShallowEventModel

suspend fun EventsRepoImpl.syncSavedEventInsert(model: ShallowEventModel): Long =
   festivalCacheDataSource.insertShallowFestival(model)

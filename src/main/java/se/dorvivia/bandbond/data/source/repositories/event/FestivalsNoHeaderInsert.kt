/*
 * Copies the list carried inside a list response into the festival cache and passes the cache's
 * LongArray result back unchanged.
 */
package se.dorvivia.bandbond.data.source.repositories.event

import se.dorvivia.bandbond.data.domain.models.events.ShallowEventModel
import se.dorvivia.bandbond.data.source.remote.entities.ListResponseEntity

suspend fun EventsRepoImpl.festivalsNoHeaderInsert(response: ListResponseEntity<ShallowEventModel>): LongArray =
   festivalCacheDataSource.insertShallowFestivals(
      response.list
   )

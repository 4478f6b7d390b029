/*
 * Writes a list of schedule items to the cache under the given parent festival id and returns the
 * cache's LongArray result.
 */
package se.dorvivia.bandbond.data.source.repositories.event

import se.dorvivia.bandbond.data.domain.models.events.ShallowEventModel

suspend fun EventsRepoImpl.scheduleForFestivalInsert(list: List<ShallowEventModel>, parentId: Long): LongArray = festivalCacheDataSource.insertScheduleItemsToParentFestival(list, parentId)

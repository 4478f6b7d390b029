/*
 * Reads the schedule items cached under the given parent festival id.
 */
package se.dorvivia.bandbond.data.source.repositories.event

import se.dorvivia.bandbond.data.domain.models.events.ShallowEventModel

suspend fun EventsRepoImpl.scheduleForFestivalCacheResp(parent: Long): List<ShallowEventModel> = festivalCacheDataSource.getAllScheduleItemsForParent(
   parent
)

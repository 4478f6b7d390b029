/*
 * Caches one schedule item under its parent festival, taking the parent id from the model itself.
 */
package se.dorvivia.bandbond.data.source.repositories.event

import se.dorvivia.bandbond.data.domain.models.events.ShallowEventModel

suspend fun EventsRepoImpl.syncSavedEventScheduleInsert(
   model: ShallowEventModel
): Long {
   // The model must carry a parent event, because a null parentEvent throws NullPointerException
   // here before anything is cached.
   val parentId = model.parentEvent!!.id
   return festivalCacheDataSource.insertScheduleItemToParentFestival(model, parentId)
}

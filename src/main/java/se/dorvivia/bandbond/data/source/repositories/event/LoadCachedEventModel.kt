/*
 * Looks up one cached festival by id as an event model.
 */
package se.dorvivia.bandbond.data.source.repositories.event

import se.dorvivia.bandbond.data.domain.models.events.EventModel

internal suspend fun EventsRepoImpl.loadCachedEventModel(id: Long) : EventModel? {
    // The result is nullable, so callers must handle a null.
    return festivalCacheDataSource.getFestivalByIdAsEventModel(id)
}

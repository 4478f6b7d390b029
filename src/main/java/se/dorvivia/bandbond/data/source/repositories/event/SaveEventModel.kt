/*
 * Saves a full event model into the festival cache and returns whatever the insert call returns.
 */
package se.dorvivia.bandbond.data.source.repositories.event

import se.dorvivia.bandbond.data.domain.models.events.EventModel

internal suspend fun EventsRepoImpl.saveEventModel(model: EventModel) =
    festivalCacheDataSource.insertFestivalModel(model)

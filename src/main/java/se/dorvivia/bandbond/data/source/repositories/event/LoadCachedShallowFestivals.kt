/*
 * Returns every festival stored in the cache as a shallow event model, with no id filter.
 */
package se.dorvivia.bandbond.data.source.repositories.event

import se.dorvivia.bandbond.data.domain.models.events.ShallowEventModel

internal suspend fun EventsRepoImpl.loadCachedShallowFestivals() : List<ShallowEventModel> =
    festivalCacheDataSource.getAllFestivalsAsShallowEventModels()

/*
 * Loads all cached festivals as shallow event models, reading only the festival cache.
 */
package se.dorvivia.bandbond.data.source.repositories.event

import se.dorvivia.bandbond.data.domain.models.events.ShallowEventModel

suspend fun EventsRepoImpl.festivalsNoHeaderFetch(): List<ShallowEventModel> = festivalCacheDataSource.getAllFestivalsAsShallowEventModels()

/*
 * Unsaves the festival with this id in the cache and returns the cache's Int result.
 */
package se.dorvivia.bandbond.data.source.repositories.event

suspend fun EventsRepoImpl.removeSavedEventFirst(id: Long): Int =
   festivalCacheDataSource.unsaveFestival(id)

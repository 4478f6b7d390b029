/*
 * Makes the same cache unsave call as removeSavedEventFirst, but its return type is inferred.
 */
package se.dorvivia.bandbond.data.source.repositories.event

suspend fun EventsRepoImpl.removeSavedEventSecond(id: Long) =
   festivalCacheDataSource.unsaveFestival(id)

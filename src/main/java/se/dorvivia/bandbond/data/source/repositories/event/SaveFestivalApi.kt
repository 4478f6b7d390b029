/*
 * Asks the remote data source to save the festival by id and discards any result.
 */
package se.dorvivia.bandbond.data.source.repositories.event

suspend fun EventsRepoImpl.saveFestivalApi(id: Long) {
   remoteDataSource.saveFestivalById(id)
}

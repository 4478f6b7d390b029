/*
 * Reads the cached event partners for one event, looked up by its id.
 */
package se.dorvivia.bandbond.data.source.repositories.event

suspend fun EventsRepoImpl.eventPartnersCacheResp(id: Long) = festivalCacheDataSource.getEventPartnersForEvent(
   id
)

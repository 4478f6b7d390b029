/*
 * Adds a list of partners to the cached festival with the given id through the cache data source.
 */
package se.dorvivia.bandbond.data.source.repositories.event

import se.dorvivia.bandbond.data.source.remote.entities.EventPartner

internal suspend fun EventsRepoImpl.saveEventPartners(id: Long, partners: List<EventPartner>) {
    festivalCacheDataSource.insertPartnersIntoFestival(id, partners)
}

/*
 * Stores a list of event info items in the festival cache under the given event id.
 */
package se.dorvivia.bandbond.data.source.repositories.event

import se.dorvivia.bandbond.data.source.remote.entities.EventInfoItem

internal suspend fun EventsRepoImpl.saveEventInfo(id: Long, eventInfo: List<EventInfoItem>) {
    festivalCacheDataSource.insertEventInfo(id, eventInfo)
}

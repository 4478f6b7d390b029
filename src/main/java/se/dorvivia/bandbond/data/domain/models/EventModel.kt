/*
 * Holds one event's title, date, place, venue and description, together with the band profiles on
 * its lineup.
 */
package se.dorvivia.bandbond.data.domain.models

import se.dorvivia.bandbond.data.domain.models.profiles.implementations.BandProfile

data class EventModel(
    val id: Long,
    val title: String,
    val date: String,
    val city: String,
    val country: String,
    val venue: String,
    val description: String,
    val lineup: List<BandProfile>
)

/*
 * Groups a shallow band profile, an optional description and image, and a list of events.
 */
package se.dorvivia.bandbond.data.source.remote.entities

import se.dorvivia.bandbond.data.domain.models.events.EventModel
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.implementations.ShallowBandProfile

data class BandLineupDetailResponse(val band: ShallowBandProfile, val description: String?, val image: String?, val events: List<EventModel>)

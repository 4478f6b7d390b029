/*
 * Read-only description of an event for the app's domain layer. Only saved is declared var, so
 * code holding an Event can toggle it in place while every other property stays fixed.
 */
package se.dorvivia.bandbond.data.domain.models.events

import se.dorvivia.bandbond.data.domain.models.shallowprofiles.implementations.ShallowBandProfile
import se.dorvivia.bandbond.data.source.remote.entities.MapItem
import se.dorvivia.bandbond.data.source.remote.entities.SuperShallowEvent

interface Event {
    val id: Long
    val title: String?
    val titleAlt: String?
    val image: String?
    val headerLogo: String?
    val menuLogo: String?
    val startTime: String
    val endTime: String?
    val type: String
    val notification: Boolean
    /**
     * numSaved is declared val, so nothing through this interface updates it when saved changes.
     */
    var saved: Boolean
    val numSaved: Int
    val numPosts: Int
    val location: EventLocation?
    val cancelled: Boolean
    val online: Boolean
    val mapItem: MapItem?
    val parentEvent: SuperShallowEvent?
    val bands: List<ShallowBandProfile>?
}

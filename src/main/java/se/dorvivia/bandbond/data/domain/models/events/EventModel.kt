/*
 * Holds one event's full detail as a value that implements Event. It pairs the fields shared
 * through Event with detail-only ones: cover image, description, links, owners, sources, menu and
 * header. Only `saved` is a var, so it can be flipped in place while every other field stays
 * fixed.
 */
package se.dorvivia.bandbond.data.domain.models.events

import se.dorvivia.bandbond.data.domain.models.LinkModel
import se.dorvivia.bandbond.data.domain.models.profiles.Header
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.implementations.ShallowBandProfile
import se.dorvivia.bandbond.data.source.remote.entities.MapItem
import se.dorvivia.bandbond.data.source.remote.entities.RemoteProfileData
import se.dorvivia.bandbond.data.source.remote.entities.SuperShallowEvent

/**
 * Because `saved` is a constructor property, toggling it changes equals and hashCode, so a changed
 * instance can be lost in hash-based collections. Title may be null but titleAlt may not. Sources
 * may be null, while links and menu are always lists.
 */
data class EventModel(
    override val id: Long,
    override val type: String,
    override val startTime: String,
    override val endTime: String?,
    override val bands: List<ShallowBandProfile>,
    override val title: String?,
    override val titleAlt: String,
    override val headerLogo: String?,
    override val menuLogo: String?,
    override val image: String?,
    val coverImage: String?,
    override val location: EventLocation?,
    override val cancelled: Boolean,
    override var saved: Boolean,
    override val online: Boolean,
    override val numPosts: Int,
    override val numSaved: Int,
    override val mapItem: MapItem?,
    val description: String?,
    val links: List<LinkModel>,
    val owners: List<RemoteProfileData>,
    val sources: List<LinkModel>?,
    val menu: List<String>,
    val header: Header,
    override val notification: Boolean,
    override val parentEvent: SuperShallowEvent?
): Event

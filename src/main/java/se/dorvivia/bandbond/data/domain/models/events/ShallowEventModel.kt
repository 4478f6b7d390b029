/*
 * Holds a compact event summary that fulfils the Event contract and can be passed between Android
 * components as a Parcelable; saved and isSelected can change, while the other fields are
 * read-only.
 */
package se.dorvivia.bandbond.data.domain.models.events

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.implementations.ShallowBandProfile
import se.dorvivia.bandbond.data.source.remote.entities.MapItem
import se.dorvivia.bandbond.data.source.remote.entities.SuperShallowEvent

@Parcelize
data class ShallowEventModel(
    override val id: Long,
    override val type: String,
    override val startTime: String,
    override val bands: List<ShallowBandProfile>,
    override val title: String? = null,
    override val image: String? = null,
    override val location: EventLocation? = null,
    override val cancelled: Boolean,
    override val online: Boolean,
    override var saved: Boolean,
    var isSelected: Boolean = false,
    override val endTime: String? = null,
    override val titleAlt: String,
    override val headerLogo: String? = null,
    override val menuLogo: String? = null,
    override val mapItem: MapItem? = null,
    override val numPosts: Int,
    override val numSaved: Int,
    override val notification: Boolean,
    override val parentEvent: SuperShallowEvent? = null
) : Event, Parcelable

/*
 * Parcelable place of an event. City and country are required, and every other field may be null,
 * including isMyLocation as a three-state Boolean.
 */
package se.dorvivia.bandbond.data.domain.models.events

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import se.dorvivia.bandbond.data.LatLng

@Parcelize
data class EventLocation constructor(
    val city: String,
    val country: String,
    val name: String?,
    val street: String?,
    val streetNumber: String?,
    val postalCode: String?,
    val region: String?,
    val geoPosition: LatLng?,
    val isMyLocation: Boolean?
) : Parcelable

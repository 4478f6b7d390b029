/*
 * Carries a light event reference that can be passed between Android components.
 */
package se.dorvivia.bandbond.data.domain.models.events

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the Parcel code from the constructor properties.
 */
@Parcelize
data class EventTagModel (
    val id: Long,
    val type: String,
    val titleAlt: String,
    val title: String? = null,
    val image: String? = null
): Parcelable

/*
 * Parcelable media metadata whose two fields both default to null; only aspectRatio can be
 * reassigned.
 */
package se.dorvivia.bandbond.data.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MetadataModel(
    var aspectRatio: Float? = null,
    val duration: Float? = null
): Parcelable

/*
 * Parcelable media item; only type and metadata lack defaults, and manuallyPaused alone can change
 * after construction.
 */
package se.dorvivia.bandbond.data.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MediaTypeModel(
    val type: String,
    val thumbnail: String?=null,
    val url: String?=null,
    val title: String?=null,
    val metadata: MetadataModel,
    var manuallyPaused:Boolean = false
): Parcelable

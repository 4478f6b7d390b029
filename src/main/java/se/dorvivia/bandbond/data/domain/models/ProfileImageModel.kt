/*
 * Parcelable profile image whose url may be null and can be reassigned after creation.
 */
package se.dorvivia.bandbond.data.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProfileImageModel(
    val type: String,
    var url: String?
): Parcelable

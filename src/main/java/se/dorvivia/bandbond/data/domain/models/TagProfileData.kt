/*
 * Parcelable pair of a profile id and its name.
 */
package se.dorvivia.bandbond.data.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TagProfileData(val id: Long, val name: String) : Parcelable

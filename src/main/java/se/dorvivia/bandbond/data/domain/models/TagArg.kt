/*
 * Parcelable tag id and name; type defaults to "band" when omitted.
 */
package se.dorvivia.bandbond.data.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TagArg(val id: Long, val name: String, val type: String = "band") : Parcelable

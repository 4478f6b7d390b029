/*
 * Parcelable pair of strings: a type and its display form.
 */
package se.dorvivia.bandbond.data.domain.models.profiles

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ExtendedModel(
	val type: String,
	val displayType: String,
) : Parcelable

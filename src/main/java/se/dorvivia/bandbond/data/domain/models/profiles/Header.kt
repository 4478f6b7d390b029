/*
 * Parcelable holder of links. Omitting the argument gives an empty list, never null.
 */
package se.dorvivia.bandbond.data.domain.models.profiles

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import se.dorvivia.bandbond.data.domain.models.LinkModel

@Parcelize
data class Header(val links: List<LinkModel> = emptyList()) : Parcelable

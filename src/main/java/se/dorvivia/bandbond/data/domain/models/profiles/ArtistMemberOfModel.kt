/*
 * Parcelable membership entry whose id and name override ShallowMemberOf, while roles and alias
 * may be null.
 */
package se.dorvivia.bandbond.data.domain.models.profiles

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import se.dorvivia.bandbond.data.domain.models.shallowprofiles.ShallowMemberOf

@Parcelize
data class ArtistMemberOfModel(
	override val id: Long,
	override val name: String,
	val roles: List<String>?,
	val alias: String?,
) : ShallowMemberOf, Parcelable

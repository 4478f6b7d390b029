/*
 * Parcelable member record. Unlike ArtistMemberOfModel, roles is required, and alias defaults to
 * null.
 */
package se.dorvivia.bandbond.data.domain.models.profiles

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class BasicMember(
	val id: Long,
	val name: String,
	val roles: List<String>,
	val alias: String? = null,
) : Parcelable

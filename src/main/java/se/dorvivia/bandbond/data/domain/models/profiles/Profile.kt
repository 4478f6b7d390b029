/*
 * Contract for profile kinds: id and type are non-null, and isFollowing is the only mutable
 * member.
 */
package se.dorvivia.bandbond.data.domain.models.profiles

import se.dorvivia.bandbond.data.domain.models.LinkModel
import se.dorvivia.bandbond.data.domain.models.ProfileImageModel

interface Profile {
	var isFollowing: Boolean?
	val id: Long
	val relation: Relation?
	val links: List<LinkModel>?
	val images: List<ProfileImageModel>?
	val name: String?
	val description: String?
	val numFollowers: Int?
	val type: String
}

/*
 * Holds two required flags, posting and admin, with no nullable state or defaults.
 */
package se.dorvivia.bandbond.data.domain.models.personalprofiles

data class PostingRights(
	val posting: Boolean,
	val admin: Boolean,
)

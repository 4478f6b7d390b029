/*
 * Pairs a required Profile with posting rights that may be null.
 */
package se.dorvivia.bandbond.data.domain.models.personalprofiles

import se.dorvivia.bandbond.data.domain.models.profiles.Profile

data class ProfileDataModel(
	val rights: PostingRights?,
	val profile: Profile,
)

/*
 * Groups a list of profile entries with auth data and a premium flag, both nullable.
 */
package se.dorvivia.bandbond.data.domain.models.personalprofiles

import se.dorvivia.bandbond.data.domain.models.AuthModel

data class PersonalProfileModel(
	val profiles: List<ProfileDataModel>,
	val auth: AuthModel?,
	val premium: Boolean?,
)

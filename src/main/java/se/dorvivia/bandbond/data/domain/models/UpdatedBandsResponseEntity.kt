/*
 * Pairs shallow band profiles with a list of active ids; both lists are non-null.
 */
package se.dorvivia.bandbond.data.domain.models

import se.dorvivia.bandbond.data.domain.models.shallowprofiles.implementations.ShallowBandProfile

data class UpdatedBandsResponseEntity(val bands: List<ShallowBandProfile>, val activeIds: List<Long>)

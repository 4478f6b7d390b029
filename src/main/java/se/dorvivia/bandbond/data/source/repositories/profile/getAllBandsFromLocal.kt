/*
 * Returns all bands currently held in the local cache as shallow band profiles.
 */
package se.dorvivia.bandbond.data.source.repositories.profile

import se.dorvivia.bandbond.data.domain.models.shallowprofiles.implementations.ShallowBandProfile

internal suspend fun ProfileRepoImpl.getAllBandsFromLocal(): List<ShallowBandProfile> =
    localDataSource.getAllBands()

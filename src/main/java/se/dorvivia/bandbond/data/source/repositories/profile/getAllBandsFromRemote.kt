/*
 * Fetches the band list from the remote source, passing null for both of its arguments.
 */
package se.dorvivia.bandbond.data.source.repositories.profile

import se.dorvivia.bandbond.data.domain.models.shallowprofiles.implementations.ShallowBandProfile

internal suspend fun ProfileRepoImpl.getAllBandsFromRemote(): List<ShallowBandProfile> =
    remoteDataSource.getAllBands(null, null)

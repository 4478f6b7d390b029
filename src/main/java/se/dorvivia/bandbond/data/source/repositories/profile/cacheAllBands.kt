/*
 * Writes a fetched band list into the local band cache.
 */
package se.dorvivia.bandbond.data.source.repositories.profile

import se.dorvivia.bandbond.data.domain.models.shallowprofiles.implementations.ShallowBandProfile
import se.dorvivia.bandbond.data.source.RepositoryResult

/**
 * apiResp must be a Success, because its value is read through a cast.
 */
internal suspend fun ProfileRepoImpl.cacheAllBands(
    apiResp: RepositoryResult<List<ShallowBandProfile>>
) = localDataSource.insertBands((apiResp as RepositoryResult.Success<List<ShallowBandProfile>>).value)

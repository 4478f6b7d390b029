/*
 * Inserts an update response's bands into the local band cache, and ignores the response's other
 * fields.
 */
package se.dorvivia.bandbond.data.source.repositories.profile

import se.dorvivia.bandbond.data.domain.models.UpdatedBandsResponseEntity

internal suspend fun ProfileRepoImpl.cacheUpdateResp(
    entity: UpdatedBandsResponseEntity
) = localDataSource.insertBands(entity.bands)

package se.dorvivia.bandbond.data.source.repositories.profile

import se.dorvivia.bandbond.data.domain.models.UpdatedBandsResponseEntity

/**
 * Keeps the cached bands whose ids are in activeIds and deletes the others; the response's bands
 * list is not used here.
 */
internal suspend fun ProfileRepoImpl.cacheClearBandsResp(entity: UpdatedBandsResponseEntity) =
    localDataSource.deleteBands(entity.activeIds)

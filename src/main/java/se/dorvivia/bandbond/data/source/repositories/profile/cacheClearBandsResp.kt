package se.dorvivia.bandbond.data.source.repositories.profile

import se.dorvivia.bandbond.data.domain.models.UpdatedBandsResponseEntity

/**
 * Deletes the cached bands whose ids are in activeIds; the response's bands list is not used here.
 */
internal suspend fun ProfileRepoImpl.cacheClearBandsResp(entity: UpdatedBandsResponseEntity) =
    localDataSource.deleteBands(entity.activeIds)

/*
 * Clears the follow for one band id in the local cache only.
 */
package se.dorvivia.bandbond.data.source.repositories.profile

internal suspend fun ProfileRepoImpl.unFollowBandInCache(
    id: Long
) =
    localDataSource.unFollowBand(id)

package se.dorvivia.bandbond.data.source.repositories.feed

import java.io.IOException
import se.dorvivia.bandbond.data.source.remote.entities.ListResponseEntity
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity

/**
 *  Will call the appropriate backend route
 *  depending upon the type we are fetching content for
 */
suspend fun FeedRepoImpl.fetchUserFeed(id: Long, type: String): ListResponseEntity<PostRemoteEntity> = when (type) {
    "artist" -> remoteDataSource.getArtistsFeedByArtistId(
        id,
        userFeedPaginationKeyStore.nextKey,
        null,
        80
    )
    "band" -> remoteDataSource.getBandFeedByBandId(
        id,
        userFeedPaginationKeyStore.nextKey,
        null,
        80
    )
    "user" -> remoteDataSource.getUsersFeedByUserId(
        id,
        userFeedPaginationKeyStore.nextKey,
        null,
        80
    )
    else -> throw IOException("Profile not supported")
}

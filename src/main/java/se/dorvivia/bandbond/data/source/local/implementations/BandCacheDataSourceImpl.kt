/*
 * Converts between ShallowBandProfile and ShallowBandEntity and hands each call to BandDao, so
 * callers only deal with profiles. Single-row methods pass the DAO result straight through.
 * deleteBands and followBands split their id lists into chunks of 800 and return -1 if a step
 * changes nothing. The private mappers copy the same eight fields in both directions.
 */
package se.dorvivia.bandbond.data.source.local.implementations

import javax.inject.Inject
import javax.inject.Singleton
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.implementations.ShallowBandProfile
import se.dorvivia.bandbond.data.source.local.abstractions.BandCacheDataSource
import se.dorvivia.bandbond.data.source.local.daos.BandDao
import se.dorvivia.bandbond.data.source.local.entities.ShallowBandEntity

@Singleton
class BandCacheDataSourceImpl @Inject constructor(
    private val bandDao: BandDao
) : BandCacheDataSource {

    override suspend fun insertBand(shallowBandProfile: ShallowBandProfile): Long {
        return bandDao.insertBand(shallowBandProfile.mapToEntity())
    }

    override suspend fun insertBands(shallowBandProfiles: List<ShallowBandProfile>): LongArray {
        return bandDao.insertBands(shallowBandProfiles.mapToListOfEntities())
    }

    override suspend fun deleteBand(id: Long): Int {
        return bandDao.deleteBand(id)
    }

    override suspend fun deleteBands(ids: List<Long>): Int {
        // Order matters: active flags are reset first, then set for the given ids, and only then
        // does the argument-less deleteBands run. If the reset changes no rows, -1 is returned and
        // nothing else is called.
        var result = bandDao.resetActive()

        if (result > 0) {
            // For example, 2000 ids give chunks of 800, 800 and 400. An empty list skips the loop
            // and goes straight to deleteBands.
            ids.chunked(800).forEach { chunkedIds ->
                if ((bandDao.setActive(chunkedIds)) <= 0) {
                    // forEach is inline, so this returns -1 from deleteBands itself. Chunks
                    // already marked stay marked.
                    return -1
                }
            }
            result = bandDao.deleteBands()
        } else {
            return -1
        }

        return result
    }

    override suspend fun followBands(ids: List<Long>): Int {
        var result: Int;

        // Uses the same chunking as deleteBands. An empty id list returns 1 without calling the
        // DAO.
        ids.chunked(800).forEach { chunkedIds ->
            result = bandDao.followBands(chunkedIds)

            if (result <= 0) {
                // This returns from followBands, not just from the lambda. Earlier chunks stay
                // followed.
                return -1;
            }
        }

        // 1 means every chunk changed at least one row. It is not a row count.
        return 1
    }

    override suspend fun unFollowBand(id: Long): Int {
        return bandDao.unFollowBand(id)
    }

    override suspend fun getAllBands(): List<ShallowBandProfile> {
        return bandDao.getAllBands().mapToListOfProfiles()
    }

    override suspend fun getNonFollowingBands(): List<ShallowBandProfile> {
        return bandDao.getNonFollowingBands().mapToListOfProfiles()
    }

    override suspend fun searchForBandByName(name: String): List<ShallowBandProfile> {
        return bandDao.searchForBandByName(name).mapToListOfProfiles()
    }

    override suspend fun fetchNewBands(): List<ShallowBandProfile> {
        return bandDao.fetchNewBands().mapToListOfProfiles()
    }

    /*
        MAPPERS
     */
    private fun List<ShallowBandEntity>.mapToListOfProfiles(): List<ShallowBandProfile> {
        // Builds a new list in input order, so an empty input gives an empty list.
        val newList = mutableListOf<ShallowBandProfile>()

        this.forEach { entity ->
            newList.add(
                ShallowBandProfile(
                    id = entity.id,
                    type = entity.type,
                    name = entity.name,
                    image = entity.image,
                    isFollowing = entity.isFollowing,
                    official = entity.official,
                    hasSongPreview = entity.hasSongPreview,
                    published = entity.published
                )
            )
        }

        return newList
    }

    private fun List<ShallowBandProfile>.mapToListOfEntities(): List<ShallowBandEntity> {
        val newList = mutableListOf<ShallowBandEntity>()

        this.forEach { profile ->
            newList.add(profile.mapToEntity())
        }

        return newList
    }

    private fun ShallowBandProfile.mapToEntity(): ShallowBandEntity {
        return ShallowBandEntity(
            id = id,
            type = type,
            name = name,
            image = image,
            isFollowing = isFollowing,
            official = official,
            hasSongPreview = hasSongPreview,
            published = published
        )
    }
}

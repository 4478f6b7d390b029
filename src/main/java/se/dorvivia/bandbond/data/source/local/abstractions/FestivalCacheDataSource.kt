/*
 * Declares the suspend contract for caching festivals and their schedule items locally. Festivals
 * are read and written in two shapes, a full EventModel or a ShallowEventModel. Schedule items are
 * tied to a festival through a parent id. Lineup, info and partner lists are read and stored
 * separately by festival id. Saved festivals come back joined with their schedule as
 * FestivalWithSchedule.
 */
package se.dorvivia.bandbond.data.source.local.abstractions

import se.dorvivia.bandbond.data.domain.models.events.EventModel
import se.dorvivia.bandbond.data.domain.models.events.ShallowEventModel
import se.dorvivia.bandbond.data.source.local.entities.FestivalWithSchedule
import se.dorvivia.bandbond.data.source.remote.entities.BandLineupDetailResponse
import se.dorvivia.bandbond.data.source.remote.entities.EventInfoItem
import se.dorvivia.bandbond.data.source.remote.entities.EventPartner

interface FestivalCacheDataSource {

    suspend fun removeAllEvents()
    suspend fun getAllFestivalsAsEventModels(): List<EventModel>

    suspend fun insertFestivalModel(eventModel: EventModel): Long

    suspend fun getAllFestivalsAsShallowEventModels(): List<ShallowEventModel>

    /**
     * A null result means no festival with this id is cached.
     */
    suspend fun getFestivalByIdAsEventModel(id: Long): EventModel?

    suspend fun getFestivalByIdAsShallowEventModel(id: Long): ShallowEventModel?

    suspend fun getAllScheduleItemsForParent(parentId: Long): List<ShallowEventModel>

    suspend fun insertShallowFestivals(festivals: List<ShallowEventModel>): LongArray

    suspend fun insertShallowFestival(eventModel: ShallowEventModel): Long

    suspend fun saveFestival(id: Long): Int

    suspend fun unsaveFestival(id: Long): Int

    suspend fun getSavedFestivals(): List<FestivalWithSchedule>

    /**
     * Reports whether the cached festival is marked as holding full data rather than only the
     * shallow fields.
     */
    suspend fun checkIfStoredFestivalDataIsFullData(id: Long): Boolean

    suspend fun insertScheduleItemToParentFestival(shallowEventModel: ShallowEventModel, parentId: Long): Long

    /**
     * Every item is attached to the festival given by parentId.
     */
    suspend fun insertScheduleItemsToParentFestival(scheduleItems: List<ShallowEventModel>, parentId: Long): LongArray

    /**
     * This returns a single nullable item even though a festival can have several;
     * getAllScheduleItemsForParent returns the whole list.
     */
    suspend fun getScheduleItemByParentId(parentId: Long): ShallowEventModel?

    suspend fun getScheduleItemById(id: Long): ShallowEventModel?

    suspend fun getLineUpForFestivalById(id: Long): List<BandLineupDetailResponse>

    suspend fun getFestivalInfo(id: Long): List<EventInfoItem>

    suspend fun getEventPartnersForEvent(id: Long): List<EventPartner>

    /**
     * The three writers for info, partners and lineup return Unit, so a caller gets no row count
     * to confirm that a festival with this id was updated.
     */
    suspend fun insertEventInfo(id: Long, info: List<EventInfoItem>)

    suspend fun insertPartnersIntoFestival(id: Long, partners: List<EventPartner>)

    suspend fun insertLineUpForFestival(id: Long, lineUp: List<BandLineupDetailResponse>)

    suspend fun getFestivalByIdAsFestivalWithSchedule(id: Long): FestivalWithSchedule?

    suspend fun deleteFestival(id: Long): Int
}

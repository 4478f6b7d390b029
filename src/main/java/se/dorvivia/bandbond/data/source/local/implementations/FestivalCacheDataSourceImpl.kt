package se.dorvivia.bandbond.data.source.local.implementations

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import javax.inject.Singleton

import se.dorvivia.bandbond.data.domain.models.LinkModel
import se.dorvivia.bandbond.data.domain.models.events.EventLocation
import se.dorvivia.bandbond.data.domain.models.events.EventModel
import se.dorvivia.bandbond.data.domain.models.events.ShallowEventModel
import se.dorvivia.bandbond.data.domain.models.profiles.Header
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.implementations.ShallowBandProfile
import se.dorvivia.bandbond.data.source.local.abstractions.FestivalCacheDataSource
import se.dorvivia.bandbond.data.source.local.daos.FestivalDao
import se.dorvivia.bandbond.data.source.local.entities.FestivalEventEntity
import se.dorvivia.bandbond.data.source.local.entities.FestivalWithSchedule
import se.dorvivia.bandbond.data.source.local.entities.ScheduleEventEntity
import se.dorvivia.bandbond.data.source.remote.entities.BandLineupDetailResponse
import se.dorvivia.bandbond.data.source.remote.entities.EventInfoItem
import se.dorvivia.bandbond.data.source.remote.entities.EventPartner
import se.dorvivia.bandbond.data.source.remote.entities.MapItem
import se.dorvivia.bandbond.data.source.remote.entities.RemoteProfileData
import se.dorvivia.bandbond.data.source.remote.entities.SuperShallowEvent

import timber.log.Timber

/**
 * Public top-level constant, reachable across the project without any class qualifier.
 */
const val SKIP_INSERT: Long = -100

/**
 * Implementation of Festival Cache Data Source. This deals with saving and retrieving
 * festivals from local database. Shallow festival data never replaces a festival that is
 * already stored with full data.
 */
@Singleton
class FestivalCacheDataSourceImpl(private val festivalDao: FestivalDao) : FestivalCacheDataSource {
    /**
     * Insert a shallow festival
     * @param eventModel event model representation of a festival
     *
     * @return the row id of the added festival, or -100 if it is already stored with full data
     */
    override suspend fun insertShallowFestival(eventModel: ShallowEventModel): Long {
        //Check if the data already exists with full data
        if (checkIfStoredFestivalDataIsFullData(eventModel.id) == true) {
            // -100 is a sentinel, not a row id. It means the stored full-data row was left
            // untouched. Callers must not treat it as a key.
            return SKIP_INSERT
        }

        val festivalEventEntity = convertShallowToFestivalEntity(eventModel)
        return festivalDao.insertFestival(festivalEventEntity)
    }

    /**
     * Insert a full festival model
     * @param eventModel
     *
     * @return id of added row
     */

    override suspend fun insertFestivalModel(eventModel: EventModel): Long {
        // Unlike the shallow inserts, there is no full-data check here, so the full model is
        // always handed to insertFestival.
        val festivalEventEntity = convertEventModelToFestivalEventEntity(eventModel)
        return festivalDao.insertFestival(festivalEventEntity)
    }

    /**
     * Insert multiple shallow festivals into the database
     * @param festivalShallowEvents a list of ShallowEventModel festivals
     */

    override suspend fun insertShallowFestivals(festivalShallowEvents: List<ShallowEventModel>): LongArray {
        val listOfAddedFestivalIds = ArrayList<Long>()
        festivalShallowEvents.forEach {
            // Uses != true rather than == false so that a null result, which the nullable check
            // can return, still lets the festival be inserted; only an explicit true skips it.
            if (checkIfStoredFestivalDataIsFullData(it.id) != true) {
                listOfAddedFestivalIds.add(festivalDao.insertFestival(convertShallowToFestivalEntity(it)))
            }
        }

        // Holds ids only for festivals that were actually inserted, so its size and positions need
        // not match the input list. For example, if the 2nd of 3 inputs is already stored with
        // full data, the array has 2 entries, for inputs 1 and 3.
        return listOfAddedFestivalIds.toLongArray()
    }

    /**
     * delete a festival from the database
     * @param id the id of the item that must be deleted
     */

    override suspend fun deleteFestival(id: Long): Int {
        return festivalDao.deleteFestival(id)
    }

    /**
     * Set remember boolean to true in database
     * @param id
     */
    override suspend fun saveFestival(id: Long): Int {
        // Only the saved flag of the row changes. The count returned comes straight from the DAO.
        return festivalDao.saveFestival(id)
    }

    /**
     * Set remember boolean to false in database
     * @param id
     */
    override suspend fun unsaveFestival(id: Long): Int {
        return festivalDao.unsaveFestival(id)
    }

    /**
     * Get a list of all the stored festivals as ShallowEventModel objects
     * @return a list of ShallowEventModels
     */
    override suspend fun getAllFestivalsAsShallowEventModels(): List<ShallowEventModel> {
        // A null result from the DAO is turned into an empty list, so callers never receive null.
        // The same pattern is used in getAllFestivalsAsEventModels, getAllScheduleItemsForParent
        // and getSavedFestivals.
        return festivalDao.getAllFestivals()?.map {
            convertFestivalEventEntityToShallowEvent(it)
        } ?: emptyList()
    }

    /**
     * Get a list of all the stored festivals as EventModel objects
     * @return a list of EventModels
     */
    override suspend fun getAllFestivalsAsEventModels(): List<EventModel> {
        return festivalDao.getAllFestivals()?.map {
            convertFestivalEventEntityToEventModel(it)
        } ?: emptyList()
    }

    /**
     * Get a festival from database by its id and return it as ShallowEventModel
     * @param id
     * @return ShallowEventModel or null
     */
    override suspend fun getFestivalByIdAsShallowEventModel(id: Long): ShallowEventModel? {
        // Only the festival part of FestivalWithSchedule is converted, and the schedule items are
        // dropped. Use getFestivalByIdAsFestivalWithSchedule when they are needed.
        return festivalDao.getFestivalById(id)?.festival?.let {
            convertFestivalEventEntityToShallowEvent(it)
        }
    }

    /**
     * Get a festival from database by its id and return it as an EventModel
     * @param id
     * @return EventModel or null
     */
    override suspend fun getFestivalByIdAsEventModel(id: Long): EventModel? {
        // The result is null when no row has this id. A shallow row is also converted into an
        // EventModel, with its placeholder fields read as stored.
        return festivalDao.getFestivalById(id)?.festival?.let {
            convertFestivalEventEntityToEventModel(it)
        }
    }

    /**
     * Get a festival from database by its id and return it as FestivalWithSchedule
     * @param id
     * @return FestivalWithSchedule or null
     */

    override suspend fun getFestivalByIdAsFestivalWithSchedule(id: Long): FestivalWithSchedule? {
        return festivalDao.getFestivalById(id)
    }

    /**
     * Insert a festival schedule item into the database
     * @param scheduleEventModel a ShallowEventModel to be added to the festival schedule
     * @param parentId the id of the parent festival whose schedule this event belongs too
     *
     * @return id for the new row
     */
    override suspend fun insertScheduleItemToParentFestival(
        scheduleEventModel: ShallowEventModel,
        parentId: Long
    ): Long {
        // The schedule row keeps the model's own id and links to its festival only through
        // parentFestivalId. getScheduleItemById and getScheduleItemByParentId look it up by these
        // two different keys.
        val scheduleEntity =
            convertShallowEventModelToScheduleItem(scheduleEventModel, parentFestivalId = parentId)
        return festivalDao.insertScheduleItem(scheduleEntity)
    }

    /**
     * Insert a list of festival schedule items into the database
     * @param scheduleItems list of ShallowEventModels to be added
     * @param parentId the id of the parent festival they belong too
     *
     * @return LongArray of ids
     */
    override suspend fun insertScheduleItemsToParentFestival(
        scheduleItems: List<ShallowEventModel>,
        parentId: Long
    ): LongArray {
        // Every item is converted before the single DAO call, so the whole list goes to the
        // database in one insert.
        return festivalDao.insertScheduleItems(scheduleItems.map {
            convertShallowEventModelToScheduleItem(
                it,
                parentId
            )
        })
    }

    /**
     * Check if a festival with such an id is stored with full data
     * @param id
     */

    override suspend fun checkIfStoredFestivalDataIsFullData(id: Long) =
        festivalDao.checkIfStoredDataIsFullData(id)

    /**
     * Get a schedule item by its unique id (not the parent id)
     * @param id
     *
     * @return ShallowEventModel or null
     */
    override suspend fun getScheduleItemById(id: Long): ShallowEventModel? {
        val scheduleEntity = festivalDao.getScheduleItemById(id)

        // The result is null when no schedule row has this id, and is converted only when one
        // exists.
        return scheduleEntity?.let {
            convertScheduleEventEntityToShallowEventModel(it)
        }
    }

    /**
     * Get a schedule item by its parent id
     * @param id
     *
     * @return ShallowEventModel or null
     */
    override suspend fun getScheduleItemByParentId(id: Long): ShallowEventModel? {
        val scheduleEntity = festivalDao.getScheduleItemByParentId(id)

        return scheduleEntity?.let {
            convertScheduleEventEntityToShallowEventModel(it)
        }
    }

    /**
     * Get all the schedule item for a given festival
     * @param parentId
     *
     * @return a list of ShallowEventModels
     */
    override suspend fun getAllScheduleItemsForParent(parentId: Long): List<ShallowEventModel> {
        return festivalDao.getAllScheduleItemsForParent(parentId)?.map {
            convertScheduleEventEntityToShallowEventModel(it)
        } ?: emptyList()
    }

    /**
     * Insert Event Info into a stored festival
     * @param id id of festival
     * @param eventInfo a list of EventInfoItem objects
     */
    override suspend fun insertEventInfo(id: Long, eventInfo: List<EventInfoItem>) {
        // serializeNulls keeps null fields as explicit JSON nulls, so the stored text lists every
        // field of each EventInfoItem. A new Gson is built on each call, and none is shared
        // between methods.
        val gson = GsonBuilder().serializeNulls().create()
        val eventInfoAsString = gson.toJson(eventInfo)
        festivalDao.insertInfoStringInFestivalEvent(eventInfoAsString, id)
    }

    /**
     * Get festival info by the id of the festival
     * @param id
     * @return a list of EventInfo items
     */
    override suspend fun getFestivalInfo(id: Long): List<EventInfoItem> {
        val gson = GsonBuilder().serializeNulls().create()
        // The info text is written by insertEventInfo with the same serializeNulls settings, so it
        // is read back with an identical Gson.
        val eventInfoAsString = festivalDao.getFestivalInfoAsString(id = id)
        return gson.fromJson(eventInfoAsString, Array<EventInfoItem>::class.java).toList()
    }

    /**
     * Insert event partners for an event
     * @param id id for event
     * @param eventPartners a list of EventPartner objects
     */
    override suspend fun insertPartnersIntoFestival(id: Long, eventPartners: List<EventPartner>) {
        val gson = GsonBuilder().serializeNulls().create()
        val eventPartnersAsString = gson.toJson(eventPartners)
        festivalDao.insertPartnerInfoStringInFestivalEvent(eventPartnersAsString, id)
    }

    /**
     * Get event partners for a certain event
     * @param id event id
     * @return a List of EventPartners
     */
    override suspend fun getEventPartnersForEvent(id: Long): List<EventPartner> {
        val gson = GsonBuilder().serializeNulls().create()
        // Reads the text written by insertPartnersIntoFestival, parsing it as an array and then
        // turning it into a list.
        val eventPartnersAsString = festivalDao.getPartnersStringForEventById(id)
        return gson.fromJson(eventPartnersAsString, Array<EventPartner>::class.java).toList()
    }

    /**
     * Insert line up for a festival
     * @param id of the item
     * @param lineUp a list of BandLineupDetailResponse
     */
    override suspend fun insertLineUpForFestival(
        id: Long,
        lineUp: List<BandLineupDetailResponse>
    ) {
        // Built without serializeNulls, so null fields of each line-up entry are left out of the
        // stored JSON. Every other stored list writes them as explicit nulls. Gson leaves an
        // omitted field at null or its default when reading, so getLineUpForFestivalById gets the
        // same values either way.
        val gson = Gson()
        val lineUpAsString = gson.toJson(lineUp)
        festivalDao.insertLineUpIntoFestival(lineUpAsString, id)
    }

    /**
     * Get line up response for a festival
     * @param id of festival
     * @return a List of BandLineupDetailResponse
     */
    override suspend fun getLineUpForFestivalById(id: Long): List<BandLineupDetailResponse> {
        val gson = GsonBuilder().serializeNulls().create()
        // The line-up text was written by a plain Gson. Using serializeNulls here only affects
        // writing, not parsing.
        val lineUpAsString = festivalDao.getLineUpForEventById(id)
        return gson.fromJson(lineUpAsString, Array<BandLineupDetailResponse>::class.java).toList()
    }

    /**
     * Remove all events
     */
    override suspend fun removeAllEvents() {
        festivalDao.removeAllEvents()
    }

    /**
     * Get all saved festivals
     * @return list of FestivalWithSchedule
     */

    override suspend fun getSavedFestivals(): List<FestivalWithSchedule> {
        return festivalDao.getAllSavedFestivals() ?: emptyList()
    }


    /**
     * Do a conversion of a ShallowEventModel to a database entity of FestivalEventEntity type
     *
     * @param shallowEventModel
     */
    private fun convertShallowToFestivalEntity(shallowEventModel: ShallowEventModel): FestivalEventEntity {
        val gson = GsonBuilder().serializeNulls().create()

        // Fields that a shallow model does not carry (description, links, owners, sources, menu,
        // header) are stored as empty strings, and coverImage as null. isFull = false marks
        // the row as shallow, so a later full insert is expected to supersede it. type is always
        // "festival", regardless of the model's own type.
        return FestivalEventEntity(
            id = shallowEventModel.id,
            type = "festival",
            startTime = shallowEventModel.startTime,
            endTime = shallowEventModel.endTime,
            bands = gson.toJson(shallowEventModel.bands),
            title = shallowEventModel.title,
            titleAlt = shallowEventModel.titleAlt,
            headerLogo = shallowEventModel.headerLogo,
            menuLogo = shallowEventModel.menuLogo,
            image = shallowEventModel.image,
            coverImage = null,
            location = if (shallowEventModel.location != null) gson.toJson(shallowEventModel.location) else null,
            cancelled = shallowEventModel.cancelled,
            saved = shallowEventModel.saved,
            online = shallowEventModel.online,
            numPosts = shallowEventModel.numPosts,
            numSaved = shallowEventModel.numSaved,
            mapItem = if (shallowEventModel.mapItem != null) gson.toJson(shallowEventModel.mapItem) else null,
            description = "",
            links = "",
            owners = "",
            sources = "",
            menu = "",
            header = "",
            notification = shallowEventModel.notification,
            parentEvent = if (shallowEventModel.parentEvent != null) gson.toJson(shallowEventModel.parentEvent) else null,
            isFull = false,
            eventInfo = null,
            partners = null,
            lineUp = ""
        )
    }

    /**
     * Do a conversion of a EventModel to a FestivalEventEntity to insert into Db
     * @param eventModel
     *
     * @return FestivalEventEntity
     */
    private fun convertEventModelToFestivalEventEntity(eventModel: EventModel): FestivalEventEntity {
        val gson = GsonBuilder().serializeNulls().create()
        // Logs header and sources because both are serialized with Gson below. sources may be
        // null, and is then stored as null rather than as JSON.
        Timber.d("eventModel: ${eventModel.header}")
        Timber.d("eventModel: ${eventModel.sources}")

        // The menu is stored as one ';'-joined string and split on ';' when read back, so ["a",
        // "b"] becomes "a;b" and then ["a", "b"] again. An item containing ';' comes back as two
        // items. An empty menu is stored as "", and "".split(";") gives a one-element list holding
        // "". type is always written as "festival", whatever eventModel carries. isFull = true
        // marks this row so that later shallow inserts of the same id are skipped.
        return FestivalEventEntity(
            id = eventModel.id,
            type = "festival",
            startTime = eventModel.startTime,
            endTime = eventModel.endTime,
            bands = gson.toJson(eventModel.bands),
            title = eventModel.title,
            titleAlt = eventModel.titleAlt,
            headerLogo = eventModel.headerLogo,
            menuLogo = eventModel.menuLogo,
            image = eventModel.image,
            coverImage = eventModel.coverImage,
            location = if (eventModel.location != null) gson.toJson(eventModel.location) else null,
            cancelled = eventModel.cancelled,
            saved = eventModel.saved,
            online = eventModel.online,
            numPosts = eventModel.numPosts,
            numSaved = eventModel.numSaved,
            mapItem = if (eventModel.mapItem != null) gson.toJson(eventModel.mapItem) else null,
            description = eventModel.description,
            links = gson.toJson(eventModel.links),
            owners = gson.toJson(eventModel.owners),
            sources = if (eventModel.sources != null) gson.toJson(eventModel.sources) else null,
            menu = eventModel.menu.joinToString(";"),
            header = gson.toJson(eventModel.header),
            notification = eventModel.notification,
            parentEvent = if (eventModel.parentEvent != null) gson.toJson(eventModel.parentEvent) else null,
            isFull = true,
            eventInfo = null,
            partners = null,
            lineUp = ""
        )
    }

    /**
     * Convert a festival event entity to shallow event model object
     * @param festivalEventEntity
     *
     * @return ShallowEventModel
     */
    private fun convertFestivalEventEntityToShallowEvent(festivalEventEntity: FestivalEventEntity): ShallowEventModel {
        val gson = GsonBuilder().serializeNulls().create()
        // Only the fields that ShallowEventModel holds are read, so description, links, owners,
        // menu, header and coverImage are ignored. This makes the conversion usable for both
        // shallow and full rows.
        return ShallowEventModel(
            id = festivalEventEntity.id,
            type = festivalEventEntity.type,
            startTime = festivalEventEntity.startTime,
            endTime = festivalEventEntity.endTime,
            bands = gson.fromJson(festivalEventEntity.bands, Array<ShallowBandProfile>::class.java)
                .toList(),
            title = festivalEventEntity.title,
            titleAlt = festivalEventEntity.titleAlt,
            headerLogo = festivalEventEntity.headerLogo,
            menuLogo = festivalEventEntity.menuLogo,
            image = festivalEventEntity.image,
            location = if (festivalEventEntity.location != null) gson.fromJson(
                festivalEventEntity.location,
                EventLocation::class.java
            ) else null,
            cancelled = festivalEventEntity.cancelled,
            saved = festivalEventEntity.saved,
            online = festivalEventEntity.online,
            numPosts = festivalEventEntity.numPosts,
            numSaved = festivalEventEntity.numSaved,
            mapItem = if (festivalEventEntity.mapItem != null) gson.fromJson(
                festivalEventEntity.mapItem,
                MapItem::class.java
            ) else null,
            notification = festivalEventEntity.notification,
            parentEvent = if (festivalEventEntity.parentEvent != null) gson.fromJson(
                festivalEventEntity.parentEvent,
                SuperShallowEvent::class.java
            ) else null
        )
    }

    /**
     * Convert an entity back to an eventModel
     * @param festivalEventEntity
     *
     * @return EventModel
     */
    private fun convertFestivalEventEntityToEventModel(festivalEventEntity: FestivalEventEntity): EventModel {
        val gson = GsonBuilder().serializeNulls().create()
        Timber.d("header : ${festivalEventEntity.header}")
        Timber.d("source : ${festivalEventEntity.sources}")
        // This mirrors convertEventModelToFestivalEventEntity. menu is split on ';', and the JSON
        // columns are parsed back into lists or objects. sources stays null when the column is
        // null. The info, partners and line-up columns are not read here.
        return EventModel(
            id = festivalEventEntity.id,
            type = festivalEventEntity.type,
            startTime = festivalEventEntity.startTime,
            endTime = festivalEventEntity.endTime,
            bands = gson.fromJson(festivalEventEntity.bands, Array<ShallowBandProfile>::class.java)
                .toList(),
            title = festivalEventEntity.title,
            titleAlt = festivalEventEntity.titleAlt,
            headerLogo = festivalEventEntity.headerLogo,
            menuLogo = festivalEventEntity.menuLogo,
            image = festivalEventEntity.image,
            coverImage = festivalEventEntity.coverImage,
            location = if (festivalEventEntity.location != null) gson.fromJson(
                festivalEventEntity.location,
                EventLocation::class.java
            ) else null,
            cancelled = festivalEventEntity.cancelled,
            saved = festivalEventEntity.saved,
            online = festivalEventEntity.online,
            numPosts = festivalEventEntity.numPosts,
            numSaved = festivalEventEntity.numSaved,
            mapItem = if (festivalEventEntity.mapItem != null) gson.fromJson(
                festivalEventEntity.mapItem,
                MapItem::class.java
            ) else null,
            description = festivalEventEntity.description,
            links = gson.fromJson(festivalEventEntity.links, Array<LinkModel>::class.java)?.toList() ?: emptyList(),
            owners = gson.fromJson(festivalEventEntity.owners, Array<RemoteProfileData>::class.java)
                ?.toList() ?: emptyList(),
            sources = if (festivalEventEntity.sources != null) gson.fromJson(
                festivalEventEntity.sources,
                Array<LinkModel>::class.java
            )
                ?.toList() else null,
            menu = festivalEventEntity.menu.split(";"),
            header = gson.fromJson(festivalEventEntity.header, Header::class.java) ?: Header(),
            notification = festivalEventEntity.notification,
            parentEvent = if (festivalEventEntity.parentEvent != null) gson.fromJson(
                festivalEventEntity.parentEvent,
                SuperShallowEvent::class.java
            ) else null
        )
    }

    /**
     * Convert a given shallow event model to a ScheduleEventEntity
     * @param shallowEventModel object
     * @param parentFestivalId
     *
     * @return ScheduleEventEntity
     */
    private fun convertShallowEventModelToScheduleItem(
        shallowEventModel: ShallowEventModel,
        parentFestivalId: Long
    ): ScheduleEventEntity {
        val gson = GsonBuilder().serializeNulls().create()

        // Unlike the festival converters, location, mapItem and parentEvent are passed to Gson
        // even when null. Gson writes a null value as the text "null", so the column holds that
        // string instead of SQL NULL. Reading it back with fromJson yields null again, so the
        // round trip keeps null values. type is copied from the model, not forced to "festival",
        // and parentFestivalId ties the row to its festival.
        return ScheduleEventEntity(
            id = shallowEventModel.id,
            startTime = shallowEventModel.startTime,
            endTime = shallowEventModel.endTime,
            bands = gson.toJson(shallowEventModel.bands),
            titleAlt = shallowEventModel.titleAlt,
            image = shallowEventModel.image,
            location = gson.toJson(shallowEventModel.location),
            cancelled = shallowEventModel.cancelled,
            online = shallowEventModel.online,
            saved = shallowEventModel.saved,
            title = shallowEventModel.title,
            headerLogo = shallowEventModel.headerLogo,
            menuLogo = shallowEventModel.menuLogo,
            mapItem = gson.toJson(shallowEventModel.mapItem),
            numPosts = shallowEventModel.numPosts,
            numSaved = shallowEventModel.numSaved,
            notification = shallowEventModel.notification,
            parentEvent = gson.toJson(shallowEventModel.parentEvent),
            type = shallowEventModel.type,
            parentId = parentFestivalId
        )
    }

    /**
     * Convert a stored scheduleEvent model into a shallowEventModel
     * @param scheduleEventEntity from database
     *
     * @return ShallowEventModel
     */
    private fun convertScheduleEventEntityToShallowEventModel(scheduleEventEntity: ScheduleEventEntity): ShallowEventModel {
        val gson = GsonBuilder().serializeNulls().create()
        // fromJson on the stored text "null" returns null, so location and mapItem need no
        // explicit null check here. parentEvent has one anyway, which also covers a column that is
        // SQL NULL.
        return ShallowEventModel(
            id = scheduleEventEntity.id,
            type = scheduleEventEntity.type,
            startTime = scheduleEventEntity.startTime,
            endTime = scheduleEventEntity.endTime,
            bands = gson.fromJson(
                scheduleEventEntity.bands,
                Array<ShallowBandProfile>::class.java
            ).toList(),
            title = scheduleEventEntity.title,
            image = scheduleEventEntity.image,
            location = gson.fromJson(scheduleEventEntity.location, EventLocation::class.java),
            cancelled = scheduleEventEntity.cancelled,
            online = scheduleEventEntity.online,
            saved = scheduleEventEntity.saved,
            titleAlt = scheduleEventEntity.titleAlt,
            headerLogo = scheduleEventEntity.headerLogo,
            menuLogo = scheduleEventEntity.menuLogo,
            mapItem = gson.fromJson(scheduleEventEntity.mapItem, MapItem::class.java),
            numPosts = scheduleEventEntity.numPosts,
            numSaved = scheduleEventEntity.numSaved,
            notification = scheduleEventEntity.notification,
            parentEvent = if (scheduleEventEntity.parentEvent == null) null else gson.fromJson(
                scheduleEventEntity.parentEvent,
                SuperShallowEvent::class.java
            )
        )
    }

}

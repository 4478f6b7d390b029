/*
 * Serves event lists, event details and festival data by calling the remote events source through
 * safeApiCall and handleApiResponse, and for festival data it writes every good network result to
 * a festival cache and reads it back when the network call fails. Four paged lists (release, show,
 * saved, festival) each pair a PaginationKeyStore cursor with a LiveData list of EventUiModel;
 * fetch methods read the cursor, append the converted page and store the next cursor, while
 * refreshEvents resets both. Saving an event schedules an exact alarm through AlarmManager and
 * records it in SharedPreferences as JSON under a "notif-" key, so removal and cancel-all can
 * rebuild the matching PendingIntent later. Festival images are downloaded by a nested WorkManager
 * worker into a per-event folder under the app cache directory, and removal and cache trimming
 * delete that folder.
 */
package se.dorvivia.bandbond.data.source.repositories.event

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.MutableLiveData
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.Calendar
import java.util.Random
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import se.dorvivia.bandbond.data.domain.models.PaginationKeyStore
import se.dorvivia.bandbond.data.domain.models.PaginationModel
import se.dorvivia.bandbond.data.domain.models.PendingEventIntent
import se.dorvivia.bandbond.data.domain.models.events.EventBulkItem
import se.dorvivia.bandbond.data.domain.models.events.EventModel
import se.dorvivia.bandbond.data.domain.models.events.ShallowEventModel
import se.dorvivia.bandbond.data.source.RepositoryResult
import se.dorvivia.bandbond.data.source.handleApiResponse
import se.dorvivia.bandbond.data.source.handleCacheResponse
import se.dorvivia.bandbond.data.source.safeApiCall
import se.dorvivia.bandbond.data.source.safeCacheCall
import se.dorvivia.bandbond.data.source.local.abstractions.FestivalCacheDataSource
import se.dorvivia.bandbond.data.source.remote.abstractions.EventsRemoteDataSource
import se.dorvivia.bandbond.data.source.remote.entities.EventInfoResponse
import se.dorvivia.bandbond.data.source.remote.entities.EventPartnersResponse
import se.dorvivia.bandbond.data.source.remote.entities.LineupResponse
import se.dorvivia.bandbond.data.source.remote.entities.ListResponseEntity
import se.dorvivia.bandbond.ui.main.profiles.profilecontent.EventUiModel
import se.dorvivia.bandbond.utils.DateHelper
import se.dorvivia.bandbond.utils.getOriginalImagePath
import se.dorvivia.bandbond.utils.receivers.LocalNotificationReceiver
import timber.log.Timber

/**
 * Every network and cache call here runs on dispatcher, which defaults to Dispatchers.IO. The
 * LiveData stores are written with both setValue and postValue, so the methods that write them
 * must be called on the main thread.
 */
class EventsRepoImpl @Inject constructor(
    internal val remoteDataSource: EventsRemoteDataSource,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    internal val festivalCacheDataSource: FestivalCacheDataSource,
    private val context: Context,
    private val sharedPreferences: SharedPreferences
) : EventsRepo {

    //Release
    private val _releaseEventsKeyStore = PaginationKeyStore(null, null)
    /**
     * Null until the first release page arrives. convertIncomingListToEventUiModels reads this
     * list's last item to decide whether a new page starts with a day separator, so pages must be
     * converted before they are appended here.
     */
    override val releaseEventsListStore: MutableLiveData<MutableList<EventUiModel>?> =
        MutableLiveData(null)

    //Show
    private val _showEventsKeyStore = PaginationKeyStore(null, null)
    /**
     * Null until the first show page arrives; its last item decides whether the next show page
     * starts with a month separator.
     */
    override val showEventsListStore: MutableLiveData<MutableList<EventUiModel>?> =
        MutableLiveData(null)

    //My Events
    private val _myEventsKeyStore = PaginationKeyStore(null, null)
    /**
     * Holds the saved ("my-events") list. It is filled by getEvents when saved is true and type is
     * neither "release" nor "show", and removeSavedEventById removes items from it.
     */
    override val myEventsListStore: MutableLiveData<MutableList<EventUiModel>?> =
        MutableLiveData(null)

    //Festivals
    private val _festivalEventsKeyStore = PaginationKeyStore(null, null)
    /**
     * Filled only by getAllFestivals. Its key store is never reset by refreshEvents, so once it
     * reaches "end" later calls return the stored list without a network request.
     */
    override val festivalEventsListStore: MutableLiveData<MutableList<EventUiModel>?> =
        MutableLiveData(null)

    /**
     * Fetches the next page of one of three lists, converts it into EventUiModel rows with
     * separators, and appends it to the matching LiveData store. The result is the store's whole
     * list, not just the new page. It fails with code -1 when neither type nor saved selects a
     * store.
     */
    override suspend fun getEvents(
        type: String?,
        myBonds: Boolean?,
        myLocations: Boolean?,
        saved: Boolean?
    ): RepositoryResult<Any?> {
        // type is tested before saved, so type "show" with saved true uses the show store, not the
        // saved one. The when at the next step must keep the same order so the key store and list
        // store always belong to the same list.
        val keyStoreToUse = when {
            type == "release" -> _releaseEventsKeyStore
            type == "show" -> _showEventsKeyStore
            saved == true -> _myEventsKeyStore
            else -> return RepositoryResult.Fail(-1, "Fail: Invalid key store")
        }
        val eventListToUse = when {
            type == "release" -> releaseEventsListStore
            type == "show" -> showEventsListStore
            saved == true -> myEventsListStore
            else -> return RepositoryResult.Fail(-1, "Fail: Invalid key store")
        }


        // Endless scroll optimization.
        val nextKey = keyStoreToUse.nextKey
        // "end" is stored once the last page has been read. From then on no request is made until
        // refreshEvents sets nextKey back to null.
        if (nextKey == "end") {
            return RepositoryResult.Success(eventListToUse.value)
        }

        //Make call
        val request = safeApiCall(dispatcher) {
            // nextKey is null on the first page, which asks for the start of the list; the page
            // size is fixed at 20.
            remoteDataSource.listAllEvents(type, myBonds, myLocations, saved, nextKey, null, 20)
        }

        val result = handleApiResponse(request)

        when (result) {
            is RepositoryResult.Success -> {
                val response = result.value
                return if (response == null) {
                    RepositoryResult.Fail(0, "Empty feed")
                } else {
                    //Update keystore
                    val nextCursor = response.pagination.next
                    // The list counts as finished on an empty page, on a missing cursor, or when
                    // the server returns the same cursor that was just sent. For example, sending
                    // "abc" and getting next "abc" back stores "end" instead of asking for the
                    // same page forever.
                    val listNextKey = if (response.list.isEmpty() || nextCursor == nextKey || nextCursor == null) {
                        "end"
                    } else {
                        nextCursor
                    }

                    keyStoreToUse.storeNextKey(listNextKey)
                    // The previous cursor is stored as the server sent it, including null.
                    keyStoreToUse.storePrevKey(response.pagination.previous)
                    // Saved lists are converted under the label "my-events", so the converter
                    // reads myEventsListStore and groups them by month.
                    val typeToUse = if (saved == true) {
                        "my-events"
                    } else {
                        type
                    }

                    // Conversion must run before the page is added to the store, because it
                    // compares the new page's first item with the store's current last item.
                    val tempList = convertIncomingListToEventUiModels(typeToUse, response.list)

                    //Store data
                    val oldStore = eventListToUse.value
                    // A null or empty store is replaced by the new list, which for release and
                    // show pages begins with a header separator.
                    if (oldStore.isNullOrEmpty()) {
                        updateList(eventListToUse, tempList)
                    } else {
                        // An empty page always stores "end" at the cursor step, so this condition
                        // holds exactly when the page has items. A non-empty page is appended to
                        // the same list instance.
                        if (listNextKey != "end" || response.list.isNotEmpty()) {
                            oldStore.addAll(tempList)
                            // setValue updates the value at once, so the return below sees the
                            // appended list; postValue then notifies observers again.
                            eventListToUse.value = oldStore
                            eventListToUse.postValue(oldStore)
                        } else if (listNextKey == "end" && response.list.isEmpty() && eventListToUse.value.isNullOrEmpty()) {
                            Timber.d("post empty value")
                            updateList(eventListToUse, tempList)
                        }
                    }
                    // Returns the live, mutable list held by the store, the same instance
                    // observers receive.
                    RepositoryResult.Success(eventListToUse.value)
                }
            }
            is RepositoryResult.Fail -> {
                return RepositoryResult.Fail(result.code, result.errorMessage)
            }
        }

    }

    /**
     * Replaces the store's list reference. setValue makes the new list readable at once and
     * postValue notifies observers again later.
     */
    private fun updateList(
        eventsListStore: MutableLiveData<MutableList<EventUiModel>?>,
        tempList: MutableList<EventUiModel>
    ) {
        eventsListStore.value = tempList
        eventsListStore.postValue(tempList)
    }

    /**
     * Turns server items into UI rows. "release" rows get a day separator ("Month day", plus the
     * year for upcoming years), "show" and "my-events" rows get a month separator ("Month", plus
     * the year), and any other type, such as "festival", gets plain rows. A separator is added
     * wherever two consecutive items differ in day or month, so the grouping is only clean when
     * the input is ordered by startTime.
     */
    private fun convertIncomingListToEventUiModels(
        type: String?,
        inList: List<ShallowEventModel>?
    ): MutableList<EventUiModel> {
        val tempList = mutableListOf<EventUiModel>()
        // An empty or null page gives an empty list with no separator, so an empty first page
        // leaves the store empty.
        if (inList.isNullOrEmpty()) return tempList
        if (type == "release") {
            // True when the release store is null or empty, meaning this is the first page and it
            // needs a leading separator.
            val lastDate = releaseEventsListStore.value?.isNullOrEmpty() ?: true
            if (lastDate) {
                // The first page always opens with a separator built from its first item's start
                // time.
                val oldestDate = inList.first().startTime
                var date = "${DateHelper.getMonthAsString(
                    oldestDate
                )} ${DateHelper.getDayAsNumberString(oldestDate)}"
                // The year is added only when DateHelper.isInUpcomingYears says so, so dates in
                // the current year show month and day only.
                val isInUpcomingYears = DateHelper.isInUpcomingYears(oldestDate)
                if (isInUpcomingYears) {
                    date += " ${DateHelper.getYear(oldestDate)}"
                }
                tempList.add(EventUiModel.ShallowEventUiSeparator(date))
            } else {
                // Only reached when the store is non-empty, so last() cannot throw. If the last
                // row is a separator, no new separator is added.
                val lastItem = releaseEventsListStore.value?.last()
                if (lastItem is EventUiModel.ShallowEventUiModel) {
                    val incomingDate = inList.first().startTime
                    val currentDate = lastItem.event.startTime

                    // A continuation page gets a separator only when its first item falls on a
                    // different day from the last stored event. A page that continues the same day
                    // is appended with no header.
                    if (!DateHelper.isSameDayDate(
                            incomingDate,
                            currentDate
                        )
                    ) {
                        val oldestDate = inList.first().startTime
                        var date = "${DateHelper.getMonthAsString(
                            oldestDate
                        )} ${DateHelper.getDayAsNumberString(oldestDate)}"
                        val isInUpcomingYears = DateHelper.isInUpcomingYears(oldestDate)
                        if (isInUpcomingYears) {
                            date += " ${DateHelper.getYear(oldestDate)}"
                        }
                        // The stored row just before the new separator has hasDivider cleared. The
                        // loop below applies the same rule to rows inside the page.
                        lastItem.hasDivider = false
                        tempList.add(EventUiModel.ShallowEventUiSeparator(date))
                    }
                }
            }
            // Each item is compared with the row added just before it. When that row is a
            // separator, or tempList is still empty, no separator is added, so the first item
            // never gets a duplicate header.
            inList.forEach { item ->
                val lastItem = tempList.lastOrNull()
                if (lastItem is EventUiModel.ShallowEventUiModel) {
                    val incomingDate = item.startTime
                    val currentDate = lastItem.event.startTime
                    if (!DateHelper.isSameDayDate(
                            incomingDate,
                            currentDate
                        )
                    ) {
                        var date = "${DateHelper.getMonthAsString(
                            item.startTime
                        )} ${DateHelper.getDayAsNumberString(item.startTime)}"
                        val isInUpcomingYears = DateHelper.isInUpcomingYears(item.startTime)
                        if (isInUpcomingYears) {
                            date += " ${DateHelper.getYear(item.startTime)}"
                        }
                        lastItem.hasDivider = false
                        tempList.add(EventUiModel.ShallowEventUiSeparator(date))
                    }
                }
                tempList.add(EventUiModel.ShallowEventUiModel(item))
            }
        } else if (type == "show" || type == "my-events") {
            // "my-events" and "show" share the month grouping but each reads its own store to
            // decide whether a header is needed.
            val storeToUse = if (type == "my-events") myEventsListStore else showEventsListStore
            val lastDate = storeToUse.value?.isNullOrEmpty() ?: true
            if (lastDate) {
                val oldestDate = inList.first().startTime
                var date = DateHelper.getMonthAsString(oldestDate)
                val isInUpcomingYears = DateHelper.isInUpcomingYears(oldestDate)
                if (isInUpcomingYears) {
                    date += " ${DateHelper.getYear(oldestDate)}"
                }
                tempList.add(EventUiModel.ShallowEventUiSeparator(date))
            } else {
                // Only reached when the store is non-empty; a trailing separator row skips the
                // comparison below.
                val lastItem = storeToUse.value?.last()
                if (lastItem is EventUiModel.ShallowEventUiModel) {
                    val incomingDate = inList.first().startTime
                    val currentDate = lastItem.event.startTime

                    // The month number and the year are compared here.
                    if (
                        DateHelper.getMonthAsNumber(
                            incomingDate
                        ) != DateHelper.getMonthAsNumber(currentDate) ||
                        DateHelper.getYear(incomingDate) != DateHelper.getYear(currentDate)
                    ) {
                        val oldestDate = inList.first().startTime
                        var date = DateHelper.getMonthAsString(oldestDate)
                        val isInUpcomingYears = DateHelper.isInUpcomingYears(oldestDate)
                        if (isInUpcomingYears) {
                            date += " ${DateHelper.getYear(oldestDate)}"
                        }
                        lastItem.hasDivider = false
                        tempList.add(EventUiModel.ShallowEventUiSeparator(date))
                    }
                }
            }
            inList.forEach { item ->
                val lastItem = tempList.lastOrNull()
                if (lastItem is EventUiModel.ShallowEventUiModel) {
                    val incomingDate = item.startTime
                    val currentDate = lastItem.event.startTime
                    // Month number and year are both compared, so January in two different years
                    // still gets two separators. For example, rows in January then February of the
                    // same year produce a "February" separator before the first February row.
                    if (
                        DateHelper.getMonthAsNumber(
                            incomingDate
                        ) != DateHelper.getMonthAsNumber(currentDate) ||
                        DateHelper.getYear(incomingDate) != DateHelper.getYear(currentDate)
                    ) {
                        var date = DateHelper.getMonthAsString(item.startTime)
                        val isInUpcomingYears = DateHelper.isInUpcomingYears(item.startTime)
                        if (isInUpcomingYears) {
                            date += " ${DateHelper.getYear(item.startTime)}"
                        }
                        lastItem.hasDivider = false
                        tempList.add(EventUiModel.ShallowEventUiSeparator(date))
                    }
                }
                tempList.add(EventUiModel.ShallowEventUiModel(item))
            }
        } else {
            // Festival and other types are copied one to one with no separators.
            inList.forEach { item ->
                tempList.add(EventUiModel.ShallowEventUiModel(item))
            }
        }
        return tempList
    }

    /**
     * Resets a list so the next getEvents starts again from the first page. The list is cleared in
     * place without a new LiveData value, so observers are not notified until the next page is
     * stored. Any type other than "release" or "show" resets the saved list.
     */
    override fun refreshEvents(type: String?) {
        if (type == "release") {
            _releaseEventsKeyStore.nextKey = null
            _releaseEventsKeyStore.prevKey = null
            // Clearing the existing list keeps the same instance, and the converter then treats
            // the store as empty and adds a header separator on the next page.
            releaseEventsListStore.value?.clear()
        } else if (type == "show") {
            _showEventsKeyStore.nextKey = null
            _showEventsKeyStore.prevKey = null
            showEventsListStore.value?.clear()

        } else {
            _myEventsKeyStore.nextKey = null
            _myEventsKeyStore.prevKey = null
            myEventsListStore.value?.clear()
        }
    }

    /**
     * Loads one event from the network. For festivals only, a good result is written to the cache,
     * and a failed request falls back to the cached copy. For other events the network result is
     * returned unchanged.
     */
    override suspend fun getEventById(id: Long, isFestival: Boolean): RepositoryResult<Any?> {
        val request = safeApiCall(dispatcher) {
            remoteDataSource.getEventById(id)
        }

        val result = handleApiResponse(request)

        when (result) {
            is RepositoryResult.Success -> {
                if (!isFestival) return RepositoryResult.Success(result.value)
                result.value?.let {
                    val cacheResponse = safeCacheCall(dispatcher) {
                        saveEventModel(it)
                    }
                    // The outcome of the cache write is ignored; the network value is returned
                    // either way.
                    handleCacheResponse(cacheResponse)
                }
                return RepositoryResult.Success(result.value)
            }
            is RepositoryResult.Fail -> {
                if (!isFestival) return RepositoryResult.Fail(result.code, result.errorMessage)
                val cacheResponse = safeCacheCall(dispatcher) {
                    loadCachedEventModel(id)
                }
                val cacheResult = handleCacheResponse(cacheResponse)
                return when (cacheResult) {
                    is RepositoryResult.Success -> RepositoryResult.Success(cacheResult.value)
                    is RepositoryResult.Fail -> RepositoryResult.Fail(
                        cacheResult.code,
                        cacheResult.errorMessage
                    )
                }
            }
        }
    }

    /**
     * The local alarm is scheduled before the server call, so it stays scheduled even when the
     * server request fails.
     */
    override suspend fun saveEventById(
        id: Long,
        type: String,
        image: String?,
        titleAlt: String,
        startTime: String
    ): RepositoryResult<Any?> {
        createLocalNotifications(id, type, image, titleAlt, startTime)
        val request = safeApiCall(dispatcher) {
            remoteDataSource.saveEventById(id)
        }

        return handleApiResponse(request)
    }

    /**
     * Saves the festival both in the local cache and remotely
     */
    override suspend fun saveFestivalById(
        id: Long,
        image: String?,
        titleAlt: String,
        startTime: String
    ): RepositoryResult<Any?> {
        // Topic subscription, alarm scheduling and the cache write all happen before the server
        // call, whatever its outcome.
        subscribeToTopic(id)
        createLocalNotifications(id, "festival", image, titleAlt, startTime)
        //Save festival event to db
        val cacheResponse = safeCacheCall(dispatcher) {
            festivalCacheDataSource.saveFestival(id)
        }
        // Kept as the fallback result returned when the server call fails.
        val cacheResult = handleCacheResponse(cacheResponse)

        val request = safeApiCall(dispatcher) {
            remoteDataSource.saveEventById(id)
        }

        val result = handleApiResponse(request)
        // The matching festival row is marked saved in place; no new LiveData value is set.
        festivalEventsListStore.value?.find { it is EventUiModel.ShallowEventUiModel && it.event.id == id }?.apply {
            if (this is EventUiModel.ShallowEventUiModel) {
                event.saved = true
            }
        }

        //Return server response if success or db on error
        return when (result) {
            is RepositoryResult.Success -> RepositoryResult.Success(result.value)
            is RepositoryResult.Fail -> {
                // When the server fails the cache outcome is returned, so the save reports success
                // when only the local cache write worked.
                when (cacheResult) {
                    is RepositoryResult.Success -> RepositoryResult.Success(cacheResult.value)
                    is RepositoryResult.Fail -> RepositoryResult.Fail(
                        cacheResult.code,
                        cacheResult.errorMessage
                    )
                }
            }
        }
    }

    /**
     * Topic names take the form "event-" plus the id; unsubscribeToTopic and cancelPendingIntent
     * use the same form.
     */
    private fun subscribeToTopic(id: Long) {
        Timber.d("sub to topic: $id")
        FirebaseMessaging.getInstance().subscribeToTopic("event-$id")
    }

    /**
     * Unsaves an event. Its notifications are cancelled and its image folder in cacheDir is
     * deleted before the server call, so both are lost even if the server fails. On success the
     * festival state and the saved list are updated and the LiveData itself is returned. On
     * failure, festivals still get the local cache update and non-festivals return the failure.
     */
    override suspend fun removeSavedEventById(
        id: Long,
        isFestival: Boolean
    ): RepositoryResult<Any?> {
        removeNotification(id)

        //Delete folder if exist
        deleteDir(File(context.cacheDir, "/$id/"))

        //Remove from api
        val request = safeApiCall(dispatcher) {
            remoteDataSource.removeSavedEventById(id)
        }

        val result = handleApiResponse(request)

        //Remove festival event from db
        when (result) {
            is RepositoryResult.Success -> {
                Timber.d("success remove")
                if (isFestival) {
                    unsubscribeToTopic(id)
                    val cacheResponse = safeCacheCall(dispatcher) {
                        // The festival is only marked unsaved locally, whether or not the server
                        // call succeeded.
                        removeSavedEventFirst(id)
                    }
                    handleCacheResponse(cacheResponse)
                    festivalEventsListStore.value?.find {
                        it is EventUiModel.ShallowEventUiModel && it.event.id == id
                    }?.apply {
                        if (this is EventUiModel.ShallowEventUiModel) {
                            event.saved = false
                        }
                    }
                }
                //Remove the event from the local saved list
                val savedList = myEventsListStore.value
                if (savedList != null) {
                    val savedItem = savedList.find {
                        it is EventUiModel.ShallowEventUiModel && it.event.id == id
                    }
                    // indexOf runs only when a match was found, and -1 stands for no match so
                    // nothing is removed.
                    val index = if (savedItem == null) -1 else savedList.indexOf(savedItem)
                    if (index >= 0) {
                        savedList.removeAt(index)
                    }
                    // Setting the same list instance again notifies observers of the removal.
                    myEventsListStore.value = savedList
                }
                // The value is the myEventsListStore LiveData object, not its list.
                return RepositoryResult.Success(myEventsListStore)

            }
            is RepositoryResult.Fail -> {
                Timber.d("failed remove")
                if (isFestival) {
                    unsubscribeToTopic(id)
                    val cacheResponse = safeCacheCall(dispatcher) {
                        removeSavedEventSecond(id)
                    }

                    // For festivals the cache outcome becomes the overall result even though the
                    // server call failed.
                    return handleCacheResponse(cacheResponse)
                } else {
                    return RepositoryResult.Fail(result.code, result.errorMessage)
                }
            }
        }
    }

    private fun unsubscribeToTopic(id: Long) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic("event-$id")
    }

    /**
     * Schedules one notification for an event. Shows fire 10 minutes before the start with
     * "Starting soon", releases fire at the start with "Release today", and every other type fires
     * at the start with "Starting now". Times that are already past or cannot be parsed are
     * skipped. Each call uses a new random request code, so calling it again for the same event
     * schedules another alarm and stores another record.
     */
    override fun createLocalNotifications(
        id: Long,
        type: String,
        image: String?,
        titleAlt: String,
        startTime: String
    ) {
        var millis = -1L
        val textToUse = if (type == "show") {
            val utcDate = DateHelper.convertUtcTimeToLocalTimeDate(startTime)
            // 10 * 60 * 1000 is 600000 ms. An unparseable time gives -1 - 600000, which is then
            // clamped back to -1.
            millis = (utcDate?.time ?: -1L) - (10 * 60 * 1000L) //Notif 10 min before show
            if (millis < 0L) millis = -1L
            "Starting soon"
        } else if (type == "release") {
            val utcDate = DateHelper.convertUtcTimeToLocalTimeDate(startTime)
            millis = utcDate?.time ?: -1L
            "Release today"
        } else {
            val utcDate = DateHelper.convertUtcTimeToLocalTimeDate(startTime)
            millis = utcDate?.time ?: -1L
            "Starting now"
        }

        val currentMillis = Calendar.getInstance().timeInMillis

        Timber.d("Now is : $currentMillis and starttime millis is : $millis")

        // -1 is always earlier than the current time, so an unparseable start time returns here.
        // The later millis check is only reached with a time at or after now.
        if (currentMillis > millis) {
            Timber.d("now is more than starttime so skip notif")
            return
        }

        // The random value is both the PendingIntent request code and part of the "notif-"
        // preference key, which lets cancelPendingIntent rebuild a matching PendingIntent later.
        val intentId = Random().nextInt()

        // The receiver and request code must match those rebuilt in cancelPendingIntent, because
        // those are what PendingIntent matching compares; extras are not part of that match.
        val intent = Intent(context, LocalNotificationReceiver::class.java)
        intent.putExtra("titleExtra", titleAlt)
        intent.putExtra("imageExtra", image)
        intent.putExtra("intentIdExtra", intentId)
        intent.putExtra("bodyExtra", textToUse)
        intent.putExtra("appUrlExtra", "bandbond://event/$id")

        if (millis < 0L) return
        val pendingIntent =
            PendingIntent.getBroadcast(
                context,
                intentId,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // RTC_WAKEUP uses wall-clock time and wakes the device. setExactAndAllowWhileIdle lets the
        // alarm fire while the device is idle.
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, millis, pendingIntent)
        // The record is stored only after the alarm has been scheduled, so past or unparseable
        // times leave no record.
        saveIntent(id, intentId, titleAlt, image, textToUse)
    }

    /**
     * Cancels every stored notification for an event. It finds records whose JSON contains the
     * quoted deep link for this id; the closing quote means id 12 matches only the record ending
     * in "/12" and not one ending in "/123". Each match is cancelled through cancelPendingIntent,
     * which also unsubscribes the event's topic, and its preference key is removed.
     */
    override fun removeNotification(id: Long) {
        val map = sharedPreferences.all
        Timber.d("shared pref list key: ${map.keys.joinToString("\n")}")
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        (map).entries.forEach { entry ->
            val value = entry.value
            Timber.d("Value: $value")
            if (value is String && value.contains("\"bandbond://event/$id\"")) {
                // Only String values reach this branch, so the null case never applies here.
                val pendingIntent: PendingEventIntent? = if (entry.value is String) {
                    Gson().fromJson(entry.value as String, PendingEventIntent::class.java)
                } else {
                    null
                }
                cancelPendingIntent(pendingIntent, alarmManager)
                // apply writes in the background; entries are read from the map taken at the start
                // of the method, not from live preferences.
                sharedPreferences.edit()
                    .remove(entry.key)
                    .apply()
            }
        }
        Timber.d("shared pref list key: ${sharedPreferences.all.keys.joinToString("\n")}")
    }

    /**
     * Uses the same quoted deep-link match as removeNotification and returns true at the first
     * matching record.
     */
    override fun checkIfEventByIdHasNotifications(id: Long): Boolean {
        val map = sharedPreferences.all
        (map).entries.forEach { entry ->
            val value = entry.value
            if (value is String && value.contains("\"bandbond://event/$id\"")) {
                return true
            }
        }
        return false
    }

    /**
     * Schedules a notification for every event first, then sends one server request that marks all
     * of them saved with EventBulkItem(id, true).
     */
    override suspend fun saveEventsByBulk(list: List<EventModel>): RepositoryResult<Any?> {
        list.forEach {
            createLocalNotifications(it.id, it.type, it.image, it.titleAlt, it.startTime)
        }
        val request = safeApiCall(dispatcher) {
            remoteDataSource.saveEventByBulk(list.map {
                EventBulkItem(it.id, true)
            })
        }
        return handleApiResponse(request)
    }

    /**
     * Pages through festivals like getEvents, but with no filters and with every good page written
     * to the cache. When the network fails the cached festivals replace the whole list and the key
     * store is left unchanged.
     */
    override suspend fun getAllFestivals(): RepositoryResult<Any?> {
        // Endless scroll optimization.
        val nextKey = _festivalEventsKeyStore.nextKey
        if (nextKey == "end") {
            return RepositoryResult.Success(festivalEventsListStore.value)
        }

        val request = safeApiCall(dispatcher) {
            remoteDataSource.getAllFestivals(nextKey)
        }

        when (val result = handleApiResponse(request)) {
            is RepositoryResult.Fail -> {
                val cacheResponse = safeCacheCall(dispatcher) {
                    loadCachedShallowFestivals()
                }
                val cacheResult = handleCacheResponse(cacheResponse)
                when (cacheResult) {
                    is RepositoryResult.Fail -> return RepositoryResult.Fail(
                        cacheResult.code,
                        cacheResult.errorMessage
                    )
                    is RepositoryResult.Success -> {
                        val festivalList =
                            convertIncomingListToEventUiModels("festival", cacheResult.value)
                        // Setting null first drops any paged list; observers then receive the
                        // cached list through postValue.
                        festivalEventsListStore.value = null
                        festivalEventsListStore.postValue(festivalList)
                        return RepositoryResult.Success(festivalEventsListStore.value)
                    }
                }
            }
            is RepositoryResult.Success -> {
                val response = result.value

                return if (response == null) {
                    RepositoryResult.Fail(0, "Empty feed")

                } else {
                    //Update keystore
                    val nextCursor = response.pagination.next
                    // Same end rule as in getEvents: an empty page, a null cursor or a repeated
                    // cursor stores "end".
                    val listNextKey = if (response.list.isEmpty() || nextCursor == nextKey || nextCursor == null) {
                        "end"
                    } else {
                        nextCursor
                    }

                    _festivalEventsKeyStore.storeNextKey(listNextKey)
                    _festivalEventsKeyStore.storePrevKey(response.pagination.previous)

                    //Store festivals to db here
                    val cacheResponse = safeCacheCall(dispatcher) {
                        // Each page is written to the cache as soon as it arrives; a cache failure
                        // does not stop the page from being shown.
                        saveShallowFestivals(response)
                    }
                    handleCacheResponse(cacheResponse)

                    // Festival rows are converted without separators.
                    val tempList =
                        convertIncomingListToEventUiModels("festival", response.list)

                    //Store data
                    val oldStore = festivalEventsListStore.value
                    if (oldStore.isNullOrEmpty()) {
                        updateList(festivalEventsListStore, tempList)
                    } else {
                        if (listNextKey != "end" || response.list.isNotEmpty()) {
                            oldStore.addAll(tempList)
                            festivalEventsListStore.value = oldStore
                            festivalEventsListStore.postValue(oldStore)
                        } else if (listNextKey == "end" && response.list.isEmpty() && festivalEventsListStore.value.isNullOrEmpty()) {
                            Timber.d("post empty value")
                            updateList(festivalEventsListStore, tempList)
                        }
                    }
                    RepositoryResult.Success(festivalEventsListStore.value)
                }
            }
        }


    }

    /**
     * Network first: a good schedule is written to the cache under the festival id, and a failed
     * request returns the cached schedule instead.
     */
    override suspend fun getScheduleForFestivalById(id: Long): RepositoryResult<Any?> {
        val request = safeApiCall(dispatcher) {
            remoteDataSource.getScheduleForEventById(id)
        }

        when (val result = handleApiResponse(request)) {
            is RepositoryResult.Fail -> {
                val cacheResponse = safeCacheCall(dispatcher) {
                    scheduleForFestivalCacheResp(id)
                }
                val cacheResult = handleCacheResponse(cacheResponse)
                when (cacheResult) {
                    is RepositoryResult.Fail -> return RepositoryResult.Fail(
                        cacheResult.code,
                        cacheResult.errorMessage
                    )
                    is RepositoryResult.Success -> return RepositoryResult.Success(cacheResult.value)
                }
            }
            is RepositoryResult.Success -> {
                result.value?.let {
                    //Store schedule to db here
                    val cacheResponse = safeCacheCall(dispatcher) {
                        scheduleForFestivalInsert(it, id)
                    }
                    handleCacheResponse(cacheResponse)
                }

                return RepositoryResult.Success(result.value)
            }
        }
    }

    /**
     * Passes the feed query straight through with no caching.
     */
    override suspend fun getEventFeed(
        eventId: Long,
        from: String?,
        to: String?,
        limit: Int?,
        owner: Boolean?
    ): RepositoryResult<Any?> {
        val request = safeApiCall(dispatcher) {
            remoteDataSource.getEventFeed(eventId, from, to, limit, owner)
        }

        return handleApiResponse(request)
    }

    /**
     * Fetches the static map. For saved events that have a map image, a background download is
     * queued so the image is cached under the event's folder with the type "map".
     */
    override suspend fun getStaticMap(eventId: Long, isSaved: Boolean?): RepositoryResult<Any?> {
        val request = safeApiCall(dispatcher) {
            remoteDataSource.getStaticMap(eventId)
        }

        val result = handleApiResponse(request)

        if (result is RepositoryResult.Success && isSaved == true) {
            val response = result.value
            response?.let {
                it.image?.let {
                    fireDownloadWorker(eventId, "map", it)
                }
            }
        }

        return result
    }

    /**
     * Passes the lineup request straight through with no caching.
     */
    override suspend fun getDetailedLineup(eventId: Long, bandId: Long): RepositoryResult<Any?> {
        val request = safeApiCall(dispatcher) {
            remoteDataSource.getDetailedLineup(eventId, bandId)
        }

        return handleApiResponse(request)
    }


    /**
     * Network first with a cache fallback. A good response is cast to LineupResponse and its list,
     * when present, is written to the cache before returning. A failed request returns the cached
     * lineup wrapped in a new LineupResponse.
     */
    override suspend fun getEventLineup(eventId: Long): RepositoryResult<Any?> {
        val request = safeApiCall(dispatcher) {
            remoteDataSource.getEventLineup(eventId)
        }

        var result: RepositoryResult<Any?> = handleApiResponse(request)
        if (result is RepositoryResult.Success) {
            result.value?.let {
                //Store lineup to db here
                val response = it as LineupResponse
                val listToSave = response.list
                if (listToSave != null) {
                    val cacheResponse = safeCacheCall(dispatcher) {
                        saveEventLineup(eventId, listToSave)
                    }
                    handleCacheResponse(cacheResponse)
                }
            }
            return result
        }

        when (result) {
            is RepositoryResult.Fail -> {
                val cacheResponse = safeCacheCall(dispatcher) {
                    loadCachedEventLineup(eventId)
                }

                val cacheResult = handleCacheResponse(cacheResponse)

                // A cache hit with a null list is wrapped as an empty lineup rather than returned
                // as a failure.
                result = when (cacheResult) {
                    is RepositoryResult.Fail -> RepositoryResult.Fail(
                        cacheResult.code,
                        cacheResult.errorMessage
                    )
                    is RepositoryResult.Success -> RepositoryResult.Success(
                        LineupResponse(
                            cacheResult.value ?: listOf()
                        )
                    )
                }
            }
            else -> {}
        }

        return result
    }

    /**
     * Same network-first pattern as getEventLineup, for EventInfoResponse lists.
     */
    override suspend fun getEventInfo(eventId: Long): RepositoryResult<Any?> {
        val request = safeApiCall(dispatcher) {
            remoteDataSource.getEventInfo(eventId)
        }
        var result: RepositoryResult<Any?> = handleApiResponse(request)

        if (result is RepositoryResult.Success) {
            result.value?.let {
                //Store event info to db here
                val response = it as EventInfoResponse
                val listToSave = response.list
                if (listToSave != null) {
                    val cacheResponse = safeCacheCall(dispatcher) {
                        saveEventInfo(eventId, listToSave)
                    }
                    handleCacheResponse(cacheResponse)
                }
            }
            return result
        }
        when (result) {
            is RepositoryResult.Fail -> {
                val cacheResponse = safeCacheCall(dispatcher) {
                    loadCachedEventInfo(eventId)
                }

                val cacheResult = handleCacheResponse(cacheResponse)

                result = when (cacheResult) {
                    is RepositoryResult.Fail -> RepositoryResult.Fail(
                        cacheResult.code,
                        cacheResult.errorMessage
                    )
                    is RepositoryResult.Success -> RepositoryResult.Success(
                        EventInfoResponse(cacheResult.value ?: listOf())
                    )
                }
            }
            else -> {}
        }

        return result
    }

    /**
     * Same network-first pattern as getEventLineup, for EventPartnersResponse lists.
     */
    override suspend fun getEventPartners(eventId: Long): RepositoryResult<Any?> {
        val request = safeApiCall(dispatcher) {
            remoteDataSource.getEventPartners(eventId)
        }
        var result: RepositoryResult<Any?> = handleApiResponse(request)

        if (result is RepositoryResult.Success) {
            result.value?.let {
                //Store partners to db here
                val response = it as EventPartnersResponse
                val listToSave = response.list
                if (listToSave != null) {
                    val cacheResponse = safeCacheCall(dispatcher) {
                        saveEventPartners(eventId, listToSave)
                    }
                    handleCacheResponse(cacheResponse)
                }
            }
            return result
        }

        when (result) {
            is RepositoryResult.Fail -> {
                val cacheResponse = safeCacheCall(dispatcher) {
                    eventPartnersCacheResp(eventId)
                }

                val cacheResult = handleCacheResponse(cacheResponse)

                result = when (cacheResult) {
                    is RepositoryResult.Fail -> RepositoryResult.Fail(
                        cacheResult.code,
                        cacheResult.errorMessage
                    )
                    is RepositoryResult.Success -> RepositoryResult.Success(
                        EventPartnersResponse(
                            cacheResult.value ?: listOf()
                        )
                    )
                }
            }
            else -> {}
        }

        return result
    }

    /**
     * A nested class rather than an inner class, so WorkManager can build it from just the context
     * and worker parameters. It downloads one image, decodes it to a Bitmap and saves it as a JPEG
     * at cacheDir/<id>/<id>-<type>, the same folder that removeSavedEventById and trimCache
     * delete.
     */
    class FileDownloadWorker(
        private val context: Context,
        workerParameters: WorkerParameters
    ) : CoroutineWorker(context, workerParameters) {

        /**
         * These keys must match the ones fireDownloadWorker writes into the input Data.
         */
        object FileParams {
            const val KEY_FILE_URL = "key_file_url"
            const val KEY_FESTIVAL_ID = "key_festival_id"
            const val KEY_FILE_TYPE = "key_file_type"
        }

        override suspend fun doWork(): Result {
            val fileUrlString = inputData.getString(FileParams.KEY_FILE_URL) ?: ""
            val festivalId = inputData.getLong(FileParams.KEY_FESTIVAL_ID, -1L)
            val type = inputData.getString(FileParams.KEY_FILE_TYPE) ?: ""
            Timber.d("Do work")

            // Any missing input gives a failure result, which ends the work without a retry.
            return if (fileUrlString.isNotEmpty() && festivalId != -1L && type.isNotEmpty()) {
                val result = cacheImage(fileUrlString, festivalId, type)
                Timber.d("is success: $result")
                if (result) {
                    Result.success()
                } else {
                    Result.failure()
                }
            } else {
                Result.failure()
            }
        }

        private fun cacheImage(urlString: String, festivalId: Long, type: String): Boolean {
            Timber.d("urlString: $urlString")
            // The URL is built outside the try, so an exception thrown while building it leaves
            // cacheImage and doWork without being caught here.
            val imageUrl = URL(getOriginalImagePath(urlString))
            return try {
                val urlConnection = imageUrl.openConnection() as HttpURLConnection
                val bitmap = try {
                    urlConnection.connect()
                    val inputStream = urlConnection.inputStream
                    val bufferedInputStream = BufferedInputStream(inputStream)
                    // decodeStream returns null when the data is not an image. The compress call
                    // then throws, and the catch turns that into false.
                    bufferedInputStream.use { BitmapFactory.decodeStream(it) }
                } finally {
                    // The connection is closed whether or not the decode succeeds.
                    urlConnection.disconnect()
                }

                // For example, festival 42 with type "map" is written to cacheDir/42/42-map, and a
                // later download overwrites that file.
                val imageName = "$festivalId-$type"

                val dirToUse = File(context.cacheDir, "/$festivalId/")
                if (!dirToUse.exists()) {
                    val createdDir = dirToUse.mkdirs()
                    // If the folder cannot be created the work fails without trying to write.
                    if (!createdDir) return false
                }

                val myImageFile = File(dirToUse, imageName)

                FileOutputStream(myImageFile).use { fileOutputStream ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
                    fileOutputStream.close()
                }
                true

            } catch (e: Exception) {
                Timber.d("Error cache image: $e")
                false
            }

        }
    }

    /**
     * Queues a one-time download that waits for a network connection, enough storage and enough
     * battery. The unique name combines type and id, for example "cacheFileDownloadWork_map-42",
     * and KEEP means a pending or running job with the same name is left in place and the new
     * request is dropped.
     */
    private fun fireDownloadWorker(
        festivalId: Long,
        type: String,
        fileUrlString: String
    ) {

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .setRequiresStorageNotLow(true)
            .setRequiresBatteryNotLow(true)
            .build()

        val data = Data.Builder()
            .putLong(FileDownloadWorker.FileParams.KEY_FESTIVAL_ID, festivalId)
            .putString(FileDownloadWorker.FileParams.KEY_FILE_URL, fileUrlString)
            .putString(FileDownloadWorker.FileParams.KEY_FILE_TYPE, type)
            .build()

        val request: OneTimeWorkRequest =
            OneTimeWorkRequest.Builder(FileDownloadWorker::class.java)
                .setConstraints(constraints)
                .setInputData(data)
                .build()

        WorkManager
            .getInstance(context)
            .enqueueUniqueWork(
                "cacheFileDownloadWork_$type-$festivalId",
                ExistingWorkPolicy.KEEP,
                request
            )
    }

    /**
     * Empties the whole app cache directory before clearing the festival cache source; only the
     * cache result is returned.
     */
    override suspend fun removeAllStoredEvents(): RepositoryResult<Any?> {
        trimCache()
        val request = safeCacheCall(dispatcher) {
            festivalCacheDataSource.removeAllEvents()
        }
        return handleCacheResponse(request)
    }

    /**
     * Deletes cacheDir itself along with everything in it. Errors are logged and never reach the
     * caller.
     */
    private fun trimCache() {
        try {
            val dir: File? = context.cacheDir
            if (dir != null && dir.isDirectory) {
                val deleted = deleteDir(dir)
                Timber.d("Delete cache: $deleted")
            }

        } catch (e: Exception) {
            Timber.e("Error trim cache: $e")
        }
    }

    /**
     * Deletes depth-first, removing each child before its parent. It stops at the first child that
     * cannot be deleted and returns false, leaving the remaining children in place. Plain files
     * skip the loop and are deleted directly, and a path that does not exist returns false.
     */
    private fun deleteDir(dir: File?): Boolean {
        Timber.d("Delete dir: $dir")
        if (dir != null && dir.isDirectory) {
            val children = dir.list()
            if (children != null) {
                for (i in children.indices) {
                    Timber.d("Child to be deleted: $i")
                    val success = deleteDir(File(dir, children[i]))
                    Timber.d("Child deleted: $success")
                    if (!success) {
                        return false
                    }
                }
            }
        }
        return dir!!.delete()
    }

    /**
     * Returns the id of the earliest-starting saved festival that
     * DateHelper.checkIfOngoingWithLeeway reports as ongoing, with 48 passed as the leeway. It
     * returns -1 when none match or the cache read fails.
     */
    override suspend fun checkIfOngoingFestival(): Long {
        val response = safeCacheCall(dispatcher) {
            festivalCacheDataSource.getSavedFestivals()
        }

        return when (val result = handleCacheResponse(response)) {
            is RepositoryResult.Success -> {
                val value = result.value
                var idToReturn = -1L
                // Sorting by startTime means the earliest match wins when several festivals
                // overlap.
                value?.sortedBy { it.festival.startTime }?.let {
                    for (festival in it) {
                        if (
                            DateHelper.checkIfOngoingWithLeeway(
                                festival.festival.startTime,
                                festival.festival.endTime,
                                48
                            )
                        ) {
                            idToReturn = festival.festival.id
                            break
                        }
                    }
                }
                idToReturn
            }
            else -> -1L
        }
    }

    /**
     * Network first: a good list is written to the cache. On failure the cached list is wrapped in
     * a ListResponseEntity with empty pagination (null, null), so callers get the same shape as a
     * network result.
     */
    override suspend fun getFestivalsWithNoHeader(): RepositoryResult<Any?> {
        val request = safeApiCall(dispatcher) {
            remoteDataSource.getFestivalsWithNoHeader()
        }
        when (val requestResult = handleApiResponse(request)) {
            is RepositoryResult.Fail -> {
                val cacheRequest = safeCacheCall(dispatcher) {
                    festivalsNoHeaderFetch()
                }
                return when (val cacheResult = handleCacheResponse(cacheRequest)) {
                    is RepositoryResult.Fail -> cacheResult
                    is RepositoryResult.Success -> RepositoryResult.Success(
                        ListResponseEntity(
                            cacheResult.value, PaginationModel(null, null)
                        )
                    )
                }
            }
            is RepositoryResult.Success -> {
                requestResult.value?.let {
                    val cacheRequest = safeCacheCall(dispatcher) {
                        festivalsNoHeaderInsert(it)
                    }

                    handleCacheResponse(cacheRequest)
                }

                return requestResult
            }
        }
    }

    /**
     * Cancels every alarm recorded by saveIntent by matching the "notif-" key prefix, and
     * unsubscribes each one's topic. Records whose value is not a String are still removed,
     * although no alarm is cancelled for them.
     */
    override fun cancelAllNotifications() {
        val map = sharedPreferences.all
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        (map).entries.forEach { entry ->
            if (entry.key.contains("notif-")) {
                val pendingIntent: PendingEventIntent? = if (entry.value is String) {
                    Gson().fromJson(entry.value as String, PendingEventIntent::class.java)
                } else {
                    null
                }
                cancelPendingIntent(pendingIntent, alarmManager)
                sharedPreferences.edit()
                    .remove(entry.key)
                    .apply()
            }
        }
    }

    /**
     * Restores local state for saved events from one request with saved true, no cursor and a
     * limit of 500, so only the first 500 results are synced. A failed request is ignored. Each
     * event gets a new notification record. Festivals are written to the cache, get their menu
     * logo downloaded and get a topic subscription. Events whose parent is a festival subscribe to
     * the parent's topic and add their schedule entry to the cache.
     */
    override suspend fun syncAllSavedEvents() {

        val request = safeApiCall(dispatcher) {
            remoteDataSource.listAllEvents(
                null, null, null, true, null, null, 500
            )
        }

        when (val requestResult = handleApiResponse(request)) {
            is RepositoryResult.Fail -> return
            is RepositoryResult.Success -> {
                val events = requestResult.value?.list ?: return
                events.forEach { event ->

                    //Reschedule notifications and refetch images if needed

                    Timber.d("sync event for : ${event.id}")

                    createLocalNotifications(
                        id = event.id,
                        image = event.image,
                        type = event.type,
                        titleAlt = event.titleAlt,
                        startTime = event.startTime
                    )

                    if (event.type == "festival") {
                        val saveCacheRequest = safeCacheCall(dispatcher) {
                            syncSavedEventInsert(event)
                        }
                        handleCacheResponse(saveCacheRequest)
                        event.menuLogo?.let {
                            fireDownloadWorker(
                                event.id,
                                "menu-logo",
                                it
                            )
                        }
                        subscribeToTopic(event.id)
                    } else {
                        event.parentEvent?.let {
                            if (it.type == "festival") {
                                subscribeToTopic(it.id)
                                val saveCacheRequest = safeCacheCall(dispatcher) {
                                    syncSavedEventScheduleInsert(event)
                                }
                                handleCacheResponse(saveCacheRequest)
                            }

                        }
                    }
                }
            }
        }


    }

    /**
     * Rebuilds the PendingIntent from a stored record using the same receiver and request code as
     * createLocalNotifications, so AlarmManager.cancel finds the scheduled alarm. It then
     * unsubscribes from the event's topic when the record has an eventId, and a null record does
     * nothing.
     */
    private fun cancelPendingIntent(
        pendingEventIntent: PendingEventIntent?,
        alarmManager: AlarmManager
    ) {
        if (pendingEventIntent == null) return
        val intent = Intent(context, LocalNotificationReceiver::class.java)
        intent.putExtra("titleExtra", pendingEventIntent.title)
        intent.putExtra("imageExtra", pendingEventIntent.image)
        intent.putExtra("intentIdExtra", pendingEventIntent.intentId)
        intent.putExtra("bodyExtra", pendingEventIntent.body)
        intent.putExtra("appUrlExtra", pendingEventIntent.appUrl)

        val pendingIntent =
            PendingIntent.getBroadcast(
                context,
                pendingEventIntent.intentId,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        alarmManager.cancel(pendingIntent)
        pendingEventIntent.eventId?.let {
            unsubscribeToTopic(it)
        }
    }

    /**
     * Stores the alarm's details as JSON under "notif-" plus the request code. The deep link
     * inside the JSON is the text that removeNotification and checkIfEventByIdHasNotifications
     * search for.
     */
    private fun saveIntent(
        id: Long,
        intentId: Int,
        title: String,
        image: String?,
        body: String
    ) {
        val pendingEventIntent = PendingEventIntent(intentId, title, image, body, "bandbond://event/$id", id)
        sharedPreferences.edit()
            .putString("notif-$intentId", Gson().toJson(pendingEventIntent))
            .apply()

    }


}

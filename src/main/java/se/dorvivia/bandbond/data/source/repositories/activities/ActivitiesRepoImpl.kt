/*
 * Caches the user's activities in memory and marks which ones are new since the last time the user
 * checked. getUserActivities fetches the list through the remote data source and replaces the
 * cache. It then compares each activity's date with a UTC timestamp stored in SharedPreferences
 * under "act-last-check". setLastCheckedActivities writes that timestamp, and hasNewActivities
 * reads the isNew flags that getUserActivities set.
 */
package se.dorvivia.bandbond.data.source.repositories.activities

import android.content.SharedPreferences
import java.util.Calendar
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import se.dorvivia.bandbond.data.domain.models.ActivityModel
import se.dorvivia.bandbond.data.source.RepositoryResult
import se.dorvivia.bandbond.data.source.handleApiResponse
import se.dorvivia.bandbond.data.source.remote.abstractions.ActivitiesRemoteDataSource
import se.dorvivia.bandbond.data.source.safeApiCall
import se.dorvivia.bandbond.utils.DateHelper

class ActivitiesRepoImpl @Inject constructor(
        private val remoteDataSource: ActivitiesRemoteDataSource,
        private val sharedPreferences: SharedPreferences,
        private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : ActivitiesRepo {

    /**
     * Local cache to avoid new http activities fetch every latest activities request.
     */
    var activities: MutableList<ActivityModel> = mutableListOf()

    /**
     * An empty cache triggers a forced fetch, but its result is ignored. If the fetch fails, the
     * cache stays empty and this still returns Success(false).
     */
    override suspend fun hasNewActivities(): RepositoryResult<Boolean> {
        if (activities.isEmpty()) {
            getUserActivities(true)
        }
        var containsNew = false
        activities.forEach { activity ->
            if (activity.isNew) {
                containsNew = true
                // return@forEach only ends this lambda call, so the loop keeps visiting the
                // remaining items. The result is unchanged because containsNew never goes back to
                // false.
                return@forEach
            }
        }
        return RepositoryResult.Success(containsNew)
    }

    override suspend fun getUserActivities(force: Boolean): RepositoryResult<*> {
        // With force false and a non-empty cache, the network is skipped. The returned list is the
        // cached instance itself, so later mutations of it are visible to callers.
        if (!force && activities.isNotEmpty()) {
            return RepositoryResult.Success(activities)
        }
        val networkResult = safeApiCall(dispatcher) {
            remoteDataSource.getUserActivities()
        }
        return when (val result = handleApiResponse(networkResult)) {
            is RepositoryResult.Success -> {
                activities.clear()
                activities.addAll(result.value)

                var allNew = false
                // Permit failure or success
                val lastActivitiesCheckResult = getLastCheckedActivities()
                if (lastActivitiesCheckResult is RepositoryResult.Success) {
                    val latestCheck = lastActivitiesCheckResult.value as String
                    if (latestCheck.isNotBlank()) {
                        allNew = false
                        // Only activities dated strictly after the last check are set to new. For
                        // example, with the check at time T and items dated T-1, T+1 and null,
                        // only the T+1 item is flagged. The others keep whatever isNew value they
                        // arrived with.
                        activities.forEach {
                            if (it.date?.let { date ->
                                        DateHelper.convertStringToDate(date)?.after(
                                                DateHelper.convertStringToDate(latestCheck))
                                    } == true) {
                                it.isNew = true
                            }
                        }
                    } else {
                        allNew = true
                    }
                } else {
                    allNew = true
                }
                if (allNew) {
                    activities.forEach { activity -> activity.isNew = true }
                }
                RepositoryResult.Success(activities)
            }
            is RepositoryResult.Fail -> {
                result
            }
        }
    }

    override fun setLastCheckedActivities(): RepositoryResult<*> {
        // Stores the current UTC time formatted by DateHelper. commit() writes synchronously and
        // reports success, and a failed write or an unformattable date both give Fail.
        return DateHelper.getDateString(Calendar.getInstance(TimeZone.getTimeZone("UTC")).time)
                ?.let { currentDateString ->
                    val success = sharedPreferences
                            .edit()
                            .putString("act-last-check", currentDateString)
                            .commit()
                    if (success)
                        RepositoryResult.Success(currentDateString)
                    else
                        RepositoryResult.Fail()
                }
                ?: RepositoryResult.Fail()
    }

    override fun getLastCheckedActivities(): RepositoryResult<*> {
        try {
            // The "" default means a key never written yields Success(""), which getUserActivities
            // reads as no previous check.
            return sharedPreferences.getString("act-last-check", "")?.let {
                RepositoryResult.Success(it)
            } ?: RepositoryResult.Fail(
                    -2,
                    "Error loading last check"
            )
        } catch (e: ClassCastException) {
            // SharedPreferences throws ClassCastException when the key holds a non-String value.
            // That case is reported with the same -2 failure.
            return RepositoryResult.Fail(
                    -2,
                    "Error loading last check"
            )
        }
    }

    /**
     * Only clears the flags on the cached models. The stored timestamp is unchanged, so the next
     * fetch recomputes the flags from it.
     */
    override fun clearAllCurrentNewActivities() {
        for (activity in activities) {
            activity.isNew = false
        }
    }

    /**
     * After this, the next getUserActivities or hasNewActivities call goes to the network.
     */
    override fun clearCachedActivities() {
        activities.clear()
    }
}

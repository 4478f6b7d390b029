/*
 * Suspending contract that returns activity models as one unpaged list and takes no arguments.
 */
package se.dorvivia.bandbond.data.source.remote.abstractions

import se.dorvivia.bandbond.data.domain.models.ActivityModel

interface ActivitiesRemoteDataSource {
    suspend fun getUserActivities(): List<ActivityModel>
}

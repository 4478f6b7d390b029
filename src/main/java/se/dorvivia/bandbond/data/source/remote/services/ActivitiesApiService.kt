/*
 * Suspending Retrofit GET to activities, decoding the reply as a list of ActivityModel.
 */
package se.dorvivia.bandbond.data.source.remote.services

import retrofit2.http.GET

import se.dorvivia.bandbond.data.domain.models.ActivityModel

interface ActivitiesApiService {
    @GET("activities")
    suspend fun getUserActivities(): List<ActivityModel>
}

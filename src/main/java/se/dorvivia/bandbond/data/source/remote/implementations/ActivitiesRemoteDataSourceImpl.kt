/*
 * Serves the user's activity list by handing the call straight to the injected API service;
 * results and exceptions come back unchanged, with no caching or mapping here.
 */
package se.dorvivia.bandbond.data.source.remote.implementations

import javax.inject.Inject

import se.dorvivia.bandbond.data.domain.models.ActivityModel
import se.dorvivia.bandbond.data.source.remote.abstractions.ActivitiesRemoteDataSource
import se.dorvivia.bandbond.data.source.remote.services.ActivitiesApiService

class ActivitiesRemoteDataSourceImpl @Inject constructor(
    private val activitiesApiService: ActivitiesApiService
) : ActivitiesRemoteDataSource {
    override suspend fun getUserActivities(): List<ActivityModel> = activitiesApiService.getUserActivities()
}

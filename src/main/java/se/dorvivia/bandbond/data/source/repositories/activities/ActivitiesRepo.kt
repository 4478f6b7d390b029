package se.dorvivia.bandbond.data.source.repositories.activities

import se.dorvivia.bandbond.data.source.RepositoryResult

interface ActivitiesRepo {

    /**
     * Get the user's activities.
     * @param force true = fetch -- false = cached
     */
    suspend fun getUserActivities(force: Boolean): RepositoryResult<*>
    /**
     * Implementations may fetch first when nothing is cached.
     */
    suspend fun hasNewActivities(): RepositoryResult<Boolean>
    fun getLastCheckedActivities(): RepositoryResult<*>
    /**
     * Stores the current time as the new check point.
     */
    fun setLastCheckedActivities(): RepositoryResult<*>
    /**
     * Resets only in-memory flags, not the stored check time.
     */
    fun clearAllCurrentNewActivities()

    /**
     * Clear cached activities -- Session has expired etc.
     */
    fun clearCachedActivities()
}

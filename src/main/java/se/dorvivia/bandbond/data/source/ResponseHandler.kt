/*
 * Maps remote and cache responses into RepositoryResult, so callers deal with one result type
 * whatever the source. A success whose value is null is turned into a Fail with a fixed message.
 */
package se.dorvivia.bandbond.data.source

import se.dorvivia.bandbond.data.source.local.CacheResponse
import se.dorvivia.bandbond.data.source.remote.ApiResponse
import timber.log.Timber

fun <T> handleApiResponse(apiResponse: ApiResponse<T>): RepositoryResult<T> {
    Timber.d("Api res: $apiResponse")
    // Both stay null unless a branch sets them, and only the generic network error supplies a
    // status code.
    var statusCode: Int? = null
    var errorMessage: String? = null

    when (apiResponse) {
        is ApiResponse.Success -> {
            if (apiResponse.value != null) {
                return RepositoryResult.Success(apiResponse.value)
            } else {
                errorMessage = "Network data is null"
            }
        }
        is ApiResponse.NetworkError -> {
            // Nothing is read from this case, so the Fail carries only this fixed text and no
            // code.
            errorMessage = "Unknown network error"
        }
        is ApiResponse.GenericNetworkError -> {
            statusCode = apiResponse.code
            errorMessage = apiResponse.errorMessage
        }
    }

    return RepositoryResult.Fail(statusCode, errorMessage)
}

fun <T> handleCacheResponse(cacheResponse: CacheResponse<T>): RepositoryResult<T> {
    var errorMessage: String? = null
    when (cacheResponse) {
        is CacheResponse.Success -> {
            if (cacheResponse.value != null) {
                return RepositoryResult.Success(cacheResponse.value)
            }
         else {
                errorMessage = "Cache data is null"
            }
        }
        is CacheResponse.GenericCacheError ->  errorMessage = cacheResponse.errorMessage
    }
    // Cache failures never carry a status code, only the message.
    return RepositoryResult.Fail(null, errorMessage)
}

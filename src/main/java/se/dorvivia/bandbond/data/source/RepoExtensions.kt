/*
 * Wraps suspend network and cache calls so that failures come back as typed results instead of
 * exceptions. Each call runs on the given dispatcher under a timeout. Any returned value, null
 * included, becomes Success, while any Throwable is logged and mapped to an error value. Network
 * failures are also sent to Crashlytics and sorted into timeout, I/O, HTTP or unknown errors.
 */
package se.dorvivia.bandbond.data.source

import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.io.IOException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

import retrofit2.HttpException

import se.dorvivia.bandbond.data.source.local.CacheResponse
import se.dorvivia.bandbond.data.source.remote.ApiResponse

import timber.log.Timber

/**
 * Milliseconds, as withTimeout expects: 5 s for cache calls and 20 s for network calls.
 */
const val CACHE_TIMEOUT = 5000L
const val NETWORK_TIMEOUT = 20000L

suspend fun<T> safeApiCall(
    dispatcher: CoroutineDispatcher,
    apiCall: suspend () -> T?
): ApiResponse<T> {
    return withContext(dispatcher) {
        try {
            // throws TimeoutCancellationException
            withTimeout(NETWORK_TIMEOUT){
                @Suppress("UNCHECKED_CAST")
                (ApiResponse.Success(apiCall.invoke()) as ApiResponse<T>)
            }
        } catch (throwable: Throwable) {
            Timber.e("Error in safe api call: $throwable")
            FirebaseCrashlytics.getInstance().recordException(throwable)
            when (throwable) {
                is TimeoutCancellationException -> {
                    // 408 is the HTTP Request Timeout status, reported as if a server had returned
                    // it.
                    val code = 408 // timeout error code
                    ApiResponse.GenericNetworkError(code, "Network timeout")
                }
                is IOException -> {
                    // Connection and read failures carry no status code, so they map to a single
                    // object.
                    ApiResponse.NetworkError
                }
                is HttpException -> {
                    // For example, a 500 reply becomes GenericNetworkError(500, <error body
                    // text>).
                    val code = throwable.code()
                    val errorResponse = convertErrorBody(throwable)

                    ApiResponse.GenericNetworkError(code, errorResponse)
                }
                else -> {
                    // -1 marks an error that has no HTTP status.
                    ApiResponse.GenericNetworkError(-1, "Unknown network error")
                }
            }
        }
    }
}

private fun convertErrorBody(throwable: HttpException): String? {
    return try {
        // Returns null when there is no response or error body; a failure while reading the body
        // becomes "Unknown error".
        throwable.response()?.errorBody()?.string()
    } catch (exception: Exception) {
        "Unknown error"
    }
}

suspend fun<T> safeCacheCall(
    dispatcher: CoroutineDispatcher,
    cacheCall: suspend () -> T?
): CacheResponse<T> {
    return withContext(dispatcher) {
        try {
            withTimeout(CACHE_TIMEOUT){
                @Suppress("UNCHECKED_CAST")
                (CacheResponse.Success(cacheCall.invoke()) as CacheResponse<T>)
            }
        } catch (throwable: Throwable) {
            Timber.e(throwable)
            when (throwable) {
                is TimeoutCancellationException -> {
                    // Cache failures are only logged, not sent to Crashlytics.
                    CacheResponse.GenericCacheError("Cache timeout")
                }
                else -> {
                    Timber.e("Unknown cache error")
                    CacheResponse.GenericCacheError("Unknown cache error")
                }
            }
        }
    }
}

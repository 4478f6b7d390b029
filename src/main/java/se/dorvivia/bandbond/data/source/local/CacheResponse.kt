/*
 * Outcome of a local read: a value, or an error with an optional message.
 */
package se.dorvivia.bandbond.data.source.local

sealed class CacheResponse<out T> {
    data class Success<out T>(val value: T) : CacheResponse<T>()
    data class GenericCacheError(val errorMessage: String? = null) : CacheResponse<Nothing>()
}

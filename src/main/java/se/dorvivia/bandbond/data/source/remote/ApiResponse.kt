/*
 * Sealed result type whose out variance lets the two Nothing-typed error cases stand for any
 * ApiResponse<T>.
 */
package se.dorvivia.bandbond.data.source.remote

sealed class ApiResponse<out T> {
    data class Success<T>(val value: T): ApiResponse<T>()

    object NetworkError : ApiResponse<Nothing>()

    data class GenericNetworkError(val code: Int? = null, val errorMessage: String? = null) : ApiResponse<Nothing>()
}

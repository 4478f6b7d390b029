/*
 * Holds either a value or a failure; Fail extends RepositoryResult<Nothing>, so with out T it fits
 * a result of any T.
 */
package se.dorvivia.bandbond.data.source

sealed class RepositoryResult<out T> {
    data class Success<out T>(val value: T) : RepositoryResult<T>()
    data class Fail(val code: Int? = null, val errorMessage: String? = null) : RepositoryResult<Nothing>()
}

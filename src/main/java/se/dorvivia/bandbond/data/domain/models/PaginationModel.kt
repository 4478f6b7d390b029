/*
 * Immutable pair of next and previous page keys, either of which may be null.
 */
package se.dorvivia.bandbond.data.domain.models

data class PaginationModel(
    val next: String?,
    val previous: String?
)

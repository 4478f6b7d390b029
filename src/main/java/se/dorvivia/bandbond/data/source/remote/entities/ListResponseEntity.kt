/*
 * A generic list of items of type T together with the PaginationModel that describes the list.
 */
package se.dorvivia.bandbond.data.source.remote.entities

import se.dorvivia.bandbond.data.domain.models.PaginationModel

data class ListResponseEntity<T>(val list: List<T>, val pagination: PaginationModel)

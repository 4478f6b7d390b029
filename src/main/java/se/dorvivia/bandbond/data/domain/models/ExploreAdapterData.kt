/*
 * Describes one row: an id, its list of posts and one of two row types.
 */
package se.dorvivia.bandbond.data.domain.models

import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity

data class ExploreAdapterData(val id: Long,
    val postList: List<PostRemoteEntity>,
    val rowType: RowType
) {

    enum class RowType{
        SQUARE_LEFT,
        SQUARE_RIGHT
    }
}

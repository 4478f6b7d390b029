/*
 * Wraps a list of BandLineupDetailResponse entries under the field name list.
 */
package se.dorvivia.bandbond.data.source.remote.entities

data class LineupResponse(
    val list: List<BandLineupDetailResponse>
)

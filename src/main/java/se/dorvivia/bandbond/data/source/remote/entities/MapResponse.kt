/*
 * Pairs an image string with its list of MapItem entries.
 */
package se.dorvivia.bandbond.data.source.remote.entities

data class MapResponse(val image: String, val mapItems: List<MapItem>)

/*
 * Mutable record joining a band's id and name with a song preview.
 */
package se.dorvivia.bandbond.data.domain.models

data class CurrentlyPlayingModel(var bandId : Long, var bandName: String, var songPreview: SongPreview) {

}

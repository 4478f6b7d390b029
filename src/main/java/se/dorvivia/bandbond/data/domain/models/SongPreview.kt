/*
 * Song data with a Spotify URI and URL; url and artist may be null, other fields are required.
 */
package se.dorvivia.bandbond.data.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SongPreview(val url: String?, val title: String, val spotifyUri: String, val spotifyUrl: String, val artist: String?) : Parcelable

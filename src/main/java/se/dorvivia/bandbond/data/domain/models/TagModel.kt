/*
 * Groups tagged bands and events in two nullable lists whose references stay reassignable after
 * construction.
 */
package se.dorvivia.bandbond.data.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import se.dorvivia.bandbond.data.domain.models.events.EventTagModel

@Parcelize
data class TagModel(var bands: List<TagProfileData>?, var events: List<EventTagModel>?) : Parcelable

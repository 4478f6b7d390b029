/*
 * Holds a band profile, the shared fields plus official, song-preview and published values, that
 * can be passed in an Android Parcel.
 */
package se.dorvivia.bandbond.data.domain.models.shallowprofiles.implementations

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.ShallowProfile

@Parcelize data class ShallowBandProfile(
    override val id: Long,
    override val type: String,
    override val name: String?,
    override val image: String?,
    override var isFollowing: Boolean?,
    val official: Boolean?,
    val hasSongPreview: Boolean?,
    val published: String?
): ShallowProfile, Parcelable

/*
 * Small UI and mapping helpers: unit conversion and media height sizing read the system-wide
 * display metrics from Resources.getSystem(), not an activity's configuration. makeLinks turns
 * matched substrings of a TextView into click targets. The profile mappers choose a domain
 * subclass from the remote type string and drop types they do not know. convertUrlToPostLinkTitle
 * reduces a URL to its bare host for display.
 */
package se.dorvivia.bandbond.utils

import android.content.res.Resources
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import java.util.Locale

import se.dorvivia.bandbond.data.domain.models.MediaTypeModel
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.ShallowProfile
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.implementations.ShallowAnonProfile
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.implementations.ShallowArtistProfile
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.implementations.ShallowBandProfile
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.implementations.ShallowUserProfile
import se.dorvivia.bandbond.data.source.remote.entities.ShallowProfileRemoteEntity

/**
 * Scales by the display density; at density 2.0, 16 dp gives 32 px.
 */
fun dpToPx(dp: Int): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), Resources.getSystem().displayMetrics
    )
}

fun pxToDp(px: Int): Float {
    // Divides by densityDpi / 160, the logical density, so this is the inverse of dpToPx.
    // At density 2.0, 640 px gives 320 dp.
    return px / (Resources.getSystem().displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
}

/**
 * SP scaling takes in the user's font size setting as well as density, so the result can differ
 * from dpToPx for the same number.
 */
fun spToPx(sp: Float): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().displayMetrics
    )
}

// Maps the two-letter country code to regional indicator symbols
val Locale.flagEmoji: String
    get() {
        // Subtracts the code for A and adds the first regional indicator; for SE, S is 0x53, 0x53
        // - 0x41 = 0x12, and 0x1F1E6 + 0x12 = 0x1F1F8. The country must have at least two
        // characters, or codePointAt throws.
        val firstLetter = Character.codePointAt(country, 0) - 0x41 + 0x1F1E6;
        val secondLetter = Character.codePointAt(country, 1) - 0x41 + 0x1F1E6;
        return String(Character.toChars(firstLetter)) + String(Character.toChars(secondLetter))
    }

/**
 * Matches are searched in argument order, each search starting one past the previous match, so
 * links must be passed in text order. For the text Terms and Privacy, passing Privacy first finds
 * it at 10, then the search for Terms starts at 11 and finds nothing, so Terms is skipped.
 */
fun TextView.makeLinks(underline: Boolean, vararg links: Pair<String, View.OnClickListener>) {
    val spannableString = SpannableString(this.text)
    var startIndexOfLink = -1
    for (link in links) {
        val clickableSpan = object : ClickableSpan() {
            override fun updateDrawState(textPaint: TextPaint) {
                textPaint.isUnderlineText = underline
            }

            override fun onClick(view: View) {
                // Collapses the selection left on the tapped span and redraws before passing the
                // click on; the casts hold because the text is set with the SPANNABLE buffer type
                // below.
                Selection.setSelection((view as TextView).text as Spannable, 0)
                view.invalidate()
                link.second.onClick(view)
            }
        }
        startIndexOfLink = this.text.toString().indexOf(link.first, startIndexOfLink + 1)
        if (startIndexOfLink == -1) continue
        spannableString.setSpan(
            clickableSpan, startIndexOfLink, startIndexOfLink + link.first.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    // Without this movement method, ClickableSpan never receives taps.
    this.movementMethod = LinkMovementMethod.getInstance()
    this.setText(spannableString, TextView.BufferType.SPANNABLE)
}

fun convertListOfRemoteShallowProfilesToListOfProfiles(list: List<ShallowProfileRemoteEntity>): List<ShallowProfile> {
    val profileList = mutableListOf<ShallowProfile>()

    // Entries whose type maps to no class are dropped; the rest keep their order.
    list.forEach { remoteProfile ->
        val profile = convertRemoteShallowProfileToShallowProfile(remoteProfile)
        if (profile != null) {
            profileList.add(profile)
        }
    }

    return profileList
}

fun convertRemoteShallowProfileToShallowProfile(remote: ShallowProfileRemoteEntity): ShallowProfile? {
    // The match is exact and case-sensitive. Each subclass takes a different set of fields; the
    // anonymous profile keeps only id and type.
    return when (remote.type) {
        PROFILE_TYPE_ANON -> {
            ShallowAnonProfile(
                remote.id,
                remote.type
            )
        }
        PROFILE_TYPE_ARTIST -> {
            ShallowArtistProfile(
                remote.id,
                remote.type,
                remote.name,
                remote.image,
                remote.isFollowing,
                remote.official,
                remote.memberOf
            )
        }
        PROFILE_TYPE_BAND -> {
            ShallowBandProfile(
                remote.id,
                remote.type,
                remote.name,
                remote.image,
                remote.isFollowing,
                remote.official,
                remote.songPreview,
                remote.published
            )
        }
        PROFILE_TYPE_USER -> {
            ShallowUserProfile(
                remote.id,
                remote.type,
                remote.name,
                remote.image,
                remote.isFollowing,
                remote.extended,
                remote.official
            )
        }
        else -> {
            null
        }
    }
}

fun calculateCorrectHeight(mediaTypeModel: MediaTypeModel): Float {

    val displayWidth = Resources.getSystem().displayMetrics.widthPixels
    // Integer division comes first: width 1080 gives 360 * 4 = 1440, a 3:4 portrait cap.
    val maxHeight = (displayWidth.div(3)) * 4

    return calculateRatio(displayWidth, maxHeight, mediaTypeModel)
}

fun calculateMissingVideoRatioHeight(mediaTypeModel: MediaTypeModel): Float {
    val displayWidth = Resources.getSystem().displayMetrics.widthPixels
    // Landscape 4:3 cap: width 1080 gives 270 * 3 = 810.
    val maxHeight = (displayWidth.div(4)) * 3

    return calculateRatio(displayWidth, maxHeight, mediaTypeModel)
}

private fun calculateRatio(
    displayWidth: Int,
    maxHeight: Int,
    mediaTypeModel: MediaTypeModel
): Float {
    val ratio = mediaTypeModel.metadata.aspectRatio
    // Without a usable ratio, the cap is used as the height.
    if (ratio == null || ratio == 0.0f) return maxHeight.toFloat()

    // Width over aspect ratio: 1080 at ratio 1.5 gives 720, while ratio 0.5 gives 2160, which
    // calculateCorrectHeight cuts to 1440.
    val height = displayWidth.div(ratio)
    return if (height > maxHeight) maxHeight.toFloat()
    else height
}

fun convertUrlToPostLinkTitle(url: String?): String {
    url?.let {
        val regex = Regex("^(?:https?://)?(?:www\\.)?")
        var domain = regex.replace(url, "")
        if (domain.contains(":")) domain = domain.substring(0, domain.indexOf(":"))
        if (domain.contains("/")) domain = domain.substring(0, domain.indexOf("/"))
        return domain
    } ?: return ""
}

/*
 * Runs the personal profile's image upload through the real UI against StandInBackend, with
 * TestGallery installed first to supply the picked and cropped picture. images() reads the
 * signed-in profile's image URLs straight from the backend, using the token the app stored. Each
 * upload is checked by comparing those URLs by type before and after. The profile is opened from
 * the toolbar avatar's action view, and upload taps an image view, completes the pick and crop,
 * and waits for the success toast.
 */
package se.dorvivia.bandbond.ui.main.personalprofile

import android.app.Activity
import android.app.Application
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.ui.StandInBackend
import se.dorvivia.bandbond.ui.StartScreen.Companion.awaitTexts
import se.dorvivia.bandbond.ui.StartScreen.Companion.currentDestination
import se.dorvivia.bandbond.ui.StartScreen.Companion.launchMain
import se.dorvivia.bandbond.ui.StartScreen.Companion.storeTokens
import se.dorvivia.bandbond.ui.TestGallery

/** Personal profile: a picture from the device's gallery, cropped, becomes the profile or the cover image. */
@RunWith(RobolectricTestRunner::class)
class ProfileImageTest {
    @get:Rule
    val server = StandInBackend()
    private val origin get() = server.origin
    /**
     * context supplies the app's SharedPreferences, from which images() reads the token.
     */
    private val context = ApplicationProvider.getApplicationContext<Application>()

    /** The signed-in profile's images at the backend, by type. */
    private fun images(): Map<String, String> {
        // The bearer token is the jwt-token value the app keeps in SHARED_PREFS.
        val token = context.getSharedPreferences("SHARED_PREFS", 0).getString("jwt-token", "")
        val body = OkHttpClient().newCall(Request.Builder().url("$origin/v2/profile").header("Authorization", "Bearer $token").build())
            .execute().use { it.body!!.string() }
        // Takes the first entry of profiles and maps each image's type to its url. associate keeps
        // the last value, so a later image of the same type would replace an earlier one.
        return JsonParser.parseString(body).asJsonObject["profiles"].asJsonArray[0].asJsonObject["profile"].asJsonObject["images"].asJsonArray
            .associate { it.asJsonObject["type"].asString to it.asJsonObject["url"].asString }
    }

    /** Taps the profile's image [view], picks the gallery's picture, lets the cropper show it and uploads it. */
    private fun upload(activity: Activity, view: Int) {
        activity.findViewById<View>(view).performClick()
        TestGallery.pickAndCrop(activity)
        // Both the return to personalProfileFragment and the success toast are required before the
        // upload counts as done.
        awaitTexts { activity.currentDestination() == R.id.personalProfileFragment && ShadowToast.getTextOfLatestToast() == "Upload successful" }
        // Clearing the toast stops the second upload's wait from passing on the first upload's
        // message.
        ShadowToast.reset()
    }

    @Test
    fun aPickedAndCroppedPictureBecomesTheProfileImageThenTheCover() {
        // install comes before storeTokens and launchMain, ahead of any pick.
        TestGallery.install()
        storeTokens(origin, "fan@bandbond.invalid", "bandbond1")
        // The seeded URLs are read before any upload and serve as the baseline for both
        // comparisons.
        val seeded = images()
        val activity = launchMain()
        awaitTexts { activity.currentDestination() == R.id.navigation_my_feed }
        activity.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.userAvatar).actionView!!.performClick()
        awaitTexts { activity.currentDestination() == R.id.personalProfileFragment }

        upload(activity, R.id.imgProfilePicture)
        assertNotEquals(seeded["profile"], images()["profile"])
        // The cover must be unchanged after the profile upload, which shows the two image views
        // upload to different types.
        assertEquals(seeded["cover"], images()["cover"])

        upload(activity, R.id.imgBgCover)
        assertNotEquals(seeded["cover"], images()["cover"])
    }
}

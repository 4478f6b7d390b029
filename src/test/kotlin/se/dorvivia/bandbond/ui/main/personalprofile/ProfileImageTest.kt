package se.dorvivia.bandbond.ui.main.personalprofile

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import java.io.ByteArrayOutputStream
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.ui.StartScreen.Companion.awaitTexts
import se.dorvivia.bandbond.ui.StartScreen.Companion.currentDestination
import se.dorvivia.bandbond.ui.StartScreen.Companion.launchMain
import se.dorvivia.bandbond.ui.StartScreen.Companion.storeTokens

/** Personal profile: a picture from the device's gallery, cropped, becomes the profile or the cover image. */
@RunWith(RobolectricTestRunner::class)
class ProfileImageTest {
    private val origin = "http://127.0.0.1:${backend.Backend.start(0)}".also { System.setProperty("bandbond.backend", it) }
    private val context = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun stop() {
        backend.Backend.stop()
        System.clearProperty("bandbond.backend")
    }

    /** The signed-in profile's images at the backend, by type. */
    private fun images(): Map<String, String> {
        val token = context.getSharedPreferences("SHARED_PREFS", 0).getString("jwt-token", "")
        val body = OkHttpClient().newCall(Request.Builder().url("$origin/v2/profile").header("Authorization", "Bearer $token").build())
            .execute().use { it.body!!.string() }
        return JsonParser.parseString(body).asJsonObject["profiles"].asJsonArray[0].asJsonObject["profile"].asJsonObject["images"].asJsonArray
            .associate { it.asJsonObject["type"].asString to it.asJsonObject["url"].asString }
    }

    /** Taps the profile's image [view], picks the gallery's picture, lets the cropper show it and uploads it. */
    private fun upload(activity: Activity, view: Int) {
        activity.findViewById<View>(view).performClick()
        awaitTexts { activity.currentDestination() == R.id.galleryFragment && activity.findViewById<RecyclerView>(R.id.galleryList).childCount == 1 }
        activity.findViewById<RecyclerView>(R.id.galleryList).getChildAt(0).findViewById<View>(R.id.galleryImage).performClick()
        awaitTexts { activity.findViewById<View>(R.id.cropperView).isShown }
        activity.findViewById<View>(R.id.btnContinue).performClick()
        awaitTexts { activity.currentDestination() == R.id.personalProfileFragment && ShadowToast.getTextOfLatestToast() == "Upload successful" }
        ShadowToast.reset()
    }

    @Test
    fun aPickedAndCroppedPictureBecomesTheProfileImageThenTheCover() {
        shadowOf(context).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_MEDIA_LOCATION)
        val photo = ByteArrayOutputStream().also { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        Robolectric.setupContentProvider(Gallery::class.java, MediaStore.AUTHORITY)
        shadowOf(context.contentResolver).registerInputStreamSupplier(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 7)) {
            photo.toByteArray().inputStream()
        }
        storeTokens(origin, "fan@bandbond.invalid", "bandbond1")
        val seeded = images()
        val activity = launchMain()
        awaitTexts { activity.currentDestination() == R.id.navigation_my_feed }
        activity.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.userAvatar).actionView!!.performClick()
        awaitTexts { activity.currentDestination() == R.id.personalProfileFragment }

        upload(activity, R.id.imgProfilePicture)
        assertNotEquals(seeded["profile"], images()["profile"])
        assertEquals(seeded["cover"], images()["cover"])

        upload(activity, R.id.imgBgCover)
        assertNotEquals(seeded["cover"], images()["cover"])
    }

    /** The device's media store, holding one image (id 7) in the folder "Camera". */
    class Gallery : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?) =
            MatrixCursor(projection).apply { addRow(projection!!.map { if (it == MediaStore.Images.Media.BUCKET_DISPLAY_NAME) "Camera" else 7L }) }
        override fun getType(uri: Uri) = "image/png"
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }
}

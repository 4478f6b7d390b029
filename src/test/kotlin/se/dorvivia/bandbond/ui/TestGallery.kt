/*
 * Stands in for the device's media store and drives the app's gallery screen to pick from it.
 * install grants the read permissions, registers this provider under the media store's authority
 * and serves PNG bytes for the content URI with id 7. query answers every query with one row, so
 * the gallery lists one picture. pickAndCrop then waits for the list to show that one row, taps
 * its image, waits for the cropper and confirms it. install has to run before the gallery screen
 * queries the store.
 */
package se.dorvivia.bandbond.ui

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
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.ui.StartScreen.Companion.awaitTexts
import se.dorvivia.bandbond.ui.StartScreen.Companion.currentDestination
import java.io.ByteArrayOutputStream

/** The device's media store, holding one PNG (id 7) in the folder "Camera", and the app's gallery screen picking it. */
class TestGallery : ContentProvider() {
    override fun onCreate() = true
    /**
     * Ignores the uri, selection and sort order, and needs a projection: each requested column
     * gets "Camera" if it is the bucket name and 7L otherwise, so the id column holds 7.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?) =
        MatrixCursor(projection).apply { addRow(projection!!.map { if (it == MediaStore.Images.Media.BUCKET_DISPLAY_NAME) "Camera" else 7L }) }
    override fun getType(uri: Uri) = "image/png"
    override fun insert(uri: Uri, values: ContentValues?) = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    companion object {
        /** Grants the gallery's permissions and puts the media store with its one picture on the device. */
        fun install() {
            val context = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(context).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_MEDIA_LOCATION)
            // Encodes a blank 64×48 bitmap to PNG once; the supplier below hands out a fresh
            // stream over the same bytes each time the picture is opened.
            val photo = ByteArrayOutputStream().also { Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            Robolectric.setupContentProvider(TestGallery::class.java, MediaStore.AUTHORITY)
            // EXTERNAL_CONTENT_URI with 7 appended matches the id that query returns, so opening
            // the listed picture reads these bytes.
            shadowOf(context.contentResolver).registerInputStreamSupplier(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 7)) {
                photo.toByteArray().inputStream()
            }
        }

        /** On the app's gallery screen: the picture picked, shown in the cropper and confirmed. */
        fun pickAndCrop(activity: Activity) {
            // Waits until the list has bound the single row from query, not just until the
            // fragment is the current destination.
            awaitTexts { activity.currentDestination() == R.id.galleryFragment && activity.findViewById<RecyclerView>(R.id.galleryList).childCount == 1 }
            activity.findViewById<RecyclerView>(R.id.galleryList).getChildAt(0).findViewById<View>(R.id.galleryImage).performClick()
            // The Continue button is looked up only once the cropper view is shown.
            awaitTexts { activity.findViewById<View>(R.id.cropperView).isShown }
            activity.findViewById<View>(R.id.btnContinue).performClick()
        }
    }
}

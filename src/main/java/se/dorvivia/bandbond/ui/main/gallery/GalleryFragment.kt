/*
 * Lets the user pick one image or video from the device's MediaStore, preview it, and then either
 * hand it back to the previous screen or upload it as a profile image. Once storage permission
 * (and, from Android Q, media location permission) is held, fetchMedia queries either all images
 * and videos or only images. It fills totalMediaList and bucketList, then builds the preview, the
 * grid adapter and the album spinner from them. A grid tap goes through onMediaItemClicked, which
 * sets currentSelectedMedia, loads it into the cropper or video view and enables Continue.
 * Continue either stores a NewPostMediaModel in the previous back stack entry under
 * "return-media", or crops the image, writes a JPEG and asks GalleryViewModel to upload it, whose
 * LiveData observers then restore the button and leave.
 */
package se.dorvivia.bandbond.ui.main.gallery

import android.Manifest
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContentResolverCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.facebook.FacebookSdk
import com.fenchtose.nocropper.CropperCallback
import dagger.hilt.android.AndroidEntryPoint
import java.io.FileOutputStream
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.databinding.FragmentGalleryBinding
import se.dorvivia.bandbond.ui.adapters.GalleryAdapter
import se.dorvivia.bandbond.ui.main.newpost.NewPostMediaModel
import se.dorvivia.bandbond.ui.utils.GlideApp
import se.dorvivia.bandbond.ui.utils.GlideRequests
import se.dorvivia.bandbond.ui.utils.bytesToMb
import se.dorvivia.bandbond.ui.utils.millisToTimeString
import se.dorvivia.bandbond.utils.REQUEST_MEDIA_LOCATION_PERMISSION
import se.dorvivia.bandbond.utils.REQUEST_STORAGE_PERMISSION
import timber.log.Timber

@AndroidEntryPoint
class GalleryFragment : Hilt_GalleryFragment(), AdapterView.OnItemSelectedListener {

    private lateinit var binding: FragmentGalleryBinding
    private lateinit var glide: GlideRequests
    private lateinit var galleryAdapter: GalleryAdapter

    /**
     * The chosen item, or null when nothing is chosen; it decides the Continue button state, the
     * preview and what Continue sends.
     */
    internal var currentSelectedMedia: GalleryMediaModel? = null
    /**
     * Kept so the next click can clear the old item's selected flag and redraw its row at
     * prevSelectedPos.
     */
    private var previousSelectedMedia: GalleryMediaModel? = null
    private var prevSelectedPos: Int? = null
    /**
     * Bucket id to album name, filled while reading cursors. mutableMapOf keeps insertion order,
     * which onItemSelected relies on to map spinner positions back to entries.
     */
    private val bucketList = mutableMapOf<Long, String>()
    /**
     * Every fetched item, de-duplicated by id and never cleared, so repeated fetches only add new
     * media.
     */
    private val totalMediaList = mutableListOf<GalleryMediaModel>()


    /**
     * Set from the "new-post" argument; true hands media back to the previous screen, false
     * uploads a profile image through the view model.
     */
    private var newPost =  false
    private var imageOnly = false
    var profileType: String? = null
    /**
     * Only used to build the temp file name for new posts, so different image slots write
     * different files.
     */
    private var currentImageNumber: Int = 0
    /**
     * The last cropped bitmap; createTempImageFile reads it, so it must be set before that call.
     */
    var currentBitmap: Bitmap? = null

    private val viewModel by viewModels<GalleryViewModel>()


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Restores the toolbar and bottom bar hidden in onCreateView before leaving; the callback
        // is tied to this fragment's lifecycle.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                setToolbarVisible(true)
                setNavBarVisible(true)
                findNavController().popBackStack()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keys match the ARG_KEY constants at the end of the file. "image-only" is optional and
        // imageOnly stays false without it, while missing ints and booleans read as 0 and false.
        arguments?.let {
            currentImageNumber = it.getInt("img-number")
            newPost = it.getBoolean("new-post")
            profileType = it.getString("profile-type")

            if (it.containsKey("image-only"))
                imageOnly = it.getBoolean("image-only")
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGalleryBinding.inflate(inflater, container, false)
        // Glide requests are bound to this fragment, so pending loads stop with it.
        glide = GlideApp.with(this)
        initObservers()
        initClickListeners()

        // Chrome is hidden while the gallery is open; the back callback and the close button turn
        // it on again.
        setToolbarVisible(false)
        setNavBarVisible(false)
        return binding.root

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A retained selection is shown again when the view is recreated, for example after
        // returning from another screen.
        currentSelectedMedia?.let {
            loadMediaToView(it)
        }

        // Only one permission is requested at a time: storage first, and media location only once
        // storage is already granted.
        if (!hasStoragePermission())
            requestStoragePermission()
        else if (!hasMediaLocationPermission())
            requestMediaLocationPermission()

        setContinueButton()
        setFirebaseScreenView("create_post", "NewPostFragment", null)
    }


    override fun onResume() {
        super.onResume()
        // Media is loaded on each resume once both permissions are held; the fetch handlers skip
        // items already in totalMediaList.
        if (hasStoragePermission() && hasMediaLocationPermission()) {
            setupData()
        }
    }


    private fun hasStoragePermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }


    private fun requestStoragePermission() {
        if (!hasStoragePermission())
            requestPermissions(
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                REQUEST_STORAGE_PERMISSION
            )
    }


    private fun hasMediaLocationPermission(): Boolean {
        // ACCESS_MEDIA_LOCATION exists only from Android Q, so earlier versions count as granted.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_MEDIA_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        } else true
    }


    private fun requestMediaLocationPermission() {
        if (!hasMediaLocationPermission())
            requestPermissions(
                arrayOf(Manifest.permission.ACCESS_MEDIA_LOCATION),
                REQUEST_MEDIA_LOCATION_PERMISSION
            )
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            // Each request asks for exactly one permission, so only grantResults[0] is checked. A
            // grant of either one loads media; an empty result or a denial shows the text and
            // button that lead to app settings.
            REQUEST_STORAGE_PERMISSION, REQUEST_MEDIA_LOCATION_PERMISSION -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    setupData()
                } else {
                    binding.apply {
                        txtPermission.visibility = View.VISIBLE
                        btnActivate.visibility = View.VISIBLE
                    }
                }
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }


    private fun setupData() {
        binding.txtPermission.visibility = View.GONE
        binding.btnActivate.visibility = View.GONE
        fetchMedia()
    }


    private fun initObservers() {
        // The message is consumed with handleErrorMessage after showing, so the same error is not
        // shown again on a later emission.
        viewModel.errorMessage.observe(viewLifecycleOwner) { msg ->
            if (msg != null) {
                showErrorMessage(msg)
                viewModel.handleErrorMessage()
                showContinueAgain()
            }
        }


        // The Toast appears only for true, but both true and false restore the button. Profile
        // edits (newPost false) then leave the screen.
        viewModel.uploadImageSuccess.observe(viewLifecycleOwner) { success ->
            if (success != null) {
                if (success) Toast.makeText(requireContext(), "Upload successful", Toast.LENGTH_SHORT).show()
                viewModel.handleUploadImageSuccess()
                showContinueAgain()

                if (!newPost)
                    findNavController().popBackStack()
            }
        }

    }


    private fun initClickListeners() {
        binding.txtPermission.setOnClickListener {
            // Opens this app's system settings page so a denied permission can be granted by hand.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + requireContext().packageName))
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
        // The button under the text opens the same settings page.
        binding.btnActivate.setOnClickListener { binding.txtPermission.performClick() }

        binding.imgClose.setOnClickListener {
            binding.loadingSpinner.visibility = View.GONE
            setToolbarVisible(true)
            setNavBarVisible(true)
            findNavController().popBackStack()
        }


        // Continue hides itself and shows the spinner; every path that sends nothing calls
        // showContinueAgain. Successful new-post paths leave the screen instead.
        binding.btnContinue.setOnClickListener { view ->
            view.visibility = View.GONE
            binding.loadingSpinner.visibility = View.VISIBLE
            Timber.d("Upload was clicked: $newPost")

            if (newPost) {
                val nav = findNavController()
                // 1 and 3 match MediaStore's MEDIA_TYPE_IMAGE and MEDIA_TYPE_VIDEO. Videos are
                // returned uncropped, while images go through the cropper first.
                when (currentSelectedMedia?.mediaDataType) {
                    3 -> { // video
                        currentSelectedMedia?.let { media ->
                            val mediaUri = ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), media.id)

                            val p = NewPostMediaModel(
                                mediaDataType = 3,
                                mediaImagePath = media.mediaImagePath,
                                contentMediaUri = mediaUri.toString(),
                                originalContentPath = mediaUri.toString()
                            )
                            // The previous screen reads the result from its saved state under
                            // "return-media" (ARG_KEY_RETURN_MEDIA_MODEL).
                            nav.previousBackStackEntry?.savedStateHandle?.set("return-media", p)
                            nav.popBackStack()
                        }
                    }
                    1 -> { // images
                        binding.cropperView.getCroppedBitmapAsync(object : CropperCallback() {
                            override fun onCropped(bitmap: Bitmap?) {
                                if (bitmap != null) {
                                    currentBitmap = bitmap

                                    val path = createTempImageFile()
                                    Timber.d("Path: $path")
                                    if (path.isNotBlank()) {
                                        // The crop matrix's scale and translation are sent with
                                        // the cropped file, alongside the uncropped source in
                                        // originalContentPath.
                                        val transformMedia = binding.cropperView.cropMatrix

                                        val p = NewPostMediaModel(
                                            mediaDataType = 1,
                                            mediaImagePath = path,
                                            contentMediaUri = path,
                                            originalContentPath = currentSelectedMedia?.mediaImagePath,
                                            scale = transformMedia.scale,
                                            xTrans = transformMedia.xTrans,
                                            yTrans = transformMedia.yTrans
                                        )
                                        nav.previousBackStackEntry?.savedStateHandle?.set("return-media", p)
                                        binding.cropperView.release()
                                        nav.popBackStack()
                                    } else {
                                        showContinueAgain()
                                    }
                                } else {
                                    Timber.d("Could not crop image. Image was null")
                                    showErrorMessage("Could not crop image, was null")
                                    showContinueAgain()
                                }
                            }

                            override fun onError() {
                                super.onError()
                                showErrorMessage("Error cropping image")
                                showContinueAgain()
                            }
                        })
                    }
                }
            } else {
                Timber.d("upload profile image")
                binding.cropperView.getCroppedBitmapAsync(object : CropperCallback() {
                    override fun onCropped(bitmap: Bitmap?) {
                        Timber.d("onCropped")
                        if (bitmap != null) {
                            currentBitmap = bitmap

                            val path = createTempImageFile()
                            Timber.d("create a temp image: $path")
                            if (path.isNotBlank()) {
                                val params = arrayListOf(Pair("content", "image"))
                                sendEventToFirebase("edit_profile", params)

                                // The result arrives through the uploadImageSuccess and
                                // errorMessage observers, which restore the button.
                                viewModel.uploadImage(profileType, path)
                            } else {
                                showContinueAgain()
                            }

                        } else {
                            Timber.d("Could not crop image. was null")
                            showErrorMessage("Could not crop image, was null")
                            showContinueAgain()
                        }
                    }

                    override fun onError() {
                        super.onError()
                        showErrorMessage("Error cropping image")
                        showContinueAgain()
                    }
                })
            }
        }
    }


    /** Shows Continue again in place of the spinner: after an upload, or a crop that sends nothing. */
    private fun showContinueAgain() {
        binding.btnContinue.visibility = View.VISIBLE
        binding.loadingSpinner.visibility = View.GONE
    }

    /**
     * Writes currentBitmap as a JPEG at quality 100 into the app's files directory and returns the
     * path. The name is fixed per slot, so a later crop overwrites the earlier file.
     */
    internal fun createTempImageFile(): String {
        // Stays empty when there is no bitmap or the file could not be written; both callers treat
        // a blank path as "nothing to send".
        var result = ""
        currentBitmap?.let { bitmap ->
            val dir = requireContext().filesDir
            // Example: a new post with img-number 2 writes ".../new_post_img_2.jpg", and
            // profileType "cover" writes ".../cover.jpg". A null profileType is printed as "null".
            val fileName = if (newPost) "new_post_img_$currentImageNumber" else profileType
            val path = "$dir/$fileName.jpg"

            var fos: FileOutputStream? = null
            try {
                fos = FileOutputStream(path)
                // compress returning false leaves result empty, with no error message.
                if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos))
                    result = path
            } catch (e: Exception) {
                Timber.e(e)
                showErrorMessage("File compress error")
            } finally {
                try {
                    fos?.close()
                } catch (e: Exception) {
                    showErrorMessage("Could not close file stream")
                }
            }
        }

        if (currentBitmap == null) {
            showErrorMessage("Image was null")
        }

        return result
    }


    // --------------- MEDIA GALLERY STUFF ---------------


    private fun fetchMedia() {
        binding.loadingSpinner.visibility = View.VISIBLE

        // Only new posts without "image-only" may pick videos; profile edits and image-only posts
        // query images alone.
        val cursor =
            if (newPost && !imageOnly)
                fetchAllMedia()
            else
                fetchImages()


        if (cursor != null) {
            // use closes the cursor even when a handler throws; the spinner is hidden in finally
            // either way.
            cursor.use { imgCursor ->
                try {
                    if (newPost && !imageOnly)
                        handleCursorForAllMedia(imgCursor)
                    else
                        handleCursorForImages(imgCursor)
                } catch (e: Exception) {
                    Timber.e(e)
                    showErrorMessage(e.message ?: "Error loading media")
                } finally {
                    binding.loadingSpinner.visibility = View.GONE
                }
            }
        } else {
            showErrorMessage("Error: Could not load media")
        }

        Timber.d("fetch media done")
        // These run even when the query failed, so the adapter and spinner are built from whatever
        // totalMediaList and bucketList already hold.
        initPreview()
        initAdapter()
        initSpinner()
    }


    private fun fetchAllMedia(): Cursor? {
        val contentUri = MediaStore.Files.getContentUri("external")
        val projection = mutableListOf(
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.SIZE,
            MediaStore.Files.FileColumns.DATE_ADDED,
            MediaStore.Files.FileColumns.MEDIA_TYPE,
            MediaStore.Files.FileColumns.DURATION,
            MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME,
            MediaStore.Files.FileColumns.BUCKET_ID,
            MediaStore.Files.FileColumns.DISPLAY_NAME
        ).toTypedArray()
        // Keeps only rows whose MEDIA_TYPE is image or video from the Files table; the newest come
        // first.
        val selection = "${MediaStore.Files.FileColumns.MEDIA_TYPE} = ${MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE} " +
                "OR ${MediaStore.Files.FileColumns.MEDIA_TYPE} = ${MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO}"
        val sortOrder = MediaStore.Files.FileColumns.DATE_ADDED + " DESC"

        return try {
            ContentResolverCompat.query(
                requireContext().applicationContext.contentResolver,
                contentUri,
                projection,
                selection,
                null,
                sortOrder,
                null as android.os.CancellationSignal?
            )
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }


    private fun handleCursorForAllMedia(cursor: Cursor) {
        cursor.apply {
            val idColumn = getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)
            val sizeColumn = getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE)
            val medTypeColumn = getColumnIndexOrThrow(MediaStore.Files.FileColumns.MEDIA_TYPE)
            val vdoDurationColumn = getColumnIndexOrThrow(MediaStore.Files.FileColumns.DURATION)
            val nameColumn = getColumnIndexOrThrow(MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME)
            val bucketIdColumn = getColumnIndexOrThrow(MediaStore.Files.FileColumns.BUCKET_ID)

            while (moveToNext()) {
                val id = getLong(idColumn)
                val size = getLong(sizeColumn)
                val type = getInt(medTypeColumn)
                val vdoDur = getLong(vdoDurationColumn)
                val name = getString(nameColumn)
                val bucketId = getLong(bucketIdColumn)

                // Images get an Images content URI; everything else gets a Files URI built from
                // the same id.
                val contentUri: Uri =
                    if (type == 1)
                        ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
                    else
                        ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), id)

                // DISPLAY_NAME is looked up with getColumnIndex, so a missing column yields -1 and
                // the name "Unknown name" instead of an exception.
                val mediaName = getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME)
                val vdoMediaName = if (mediaName >= 0) getString(mediaName) else "Unknown name"
                // Size goes from bytes to MB and the duration from millis to a display string
                // through the shared helpers.
                val video =
                    GalleryMediaModel(
                        id,
                        type,
                        bytesToMb(size),
                        contentUri.toString(),
                        millisToTimeString(vdoDur),
                        bucketId = bucketId,
                        name = vdoMediaName
                    )

                // A null bucket name adds no spinner entry; the first name seen for a bucket id is
                // kept.
                if (!bucketList.containsKey(bucketId) && name != null)
                    bucketList[bucketId] = name

                // the gallery is reloaded on every resume
                if (totalMediaList.none { it.id == video.id })
                    totalMediaList += video
            }
        }
    }


    private fun fetchImages(): Cursor? {
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val projection = mutableListOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.DATE_ADDED,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.BUCKET_ID
        ).toTypedArray()

        val sortOrder = MediaStore.Images.Media.DATE_ADDED + " DESC"
        return try {
            ContentResolverCompat.query(
                requireContext().applicationContext.contentResolver,
                uri,
                projection,
                null,
                null,
                sortOrder,
                null as android.os.CancellationSignal?
            )
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
    }


    private fun handleCursorForImages(cursor: Cursor) {
        cursor.apply {
            val idColumn = getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            val sizeColumn = getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)
            val nameColumn = getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
            val bucketIdColumn = getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_ID)

            while (moveToNext()) {
                val id = getLong(idColumn)
                val size = getLong(sizeColumn)
                val name = getString(nameColumn)
                val bucketId = getLong(bucketIdColumn)

                // Every row here is an image, so the type is fixed at 1, with no duration and an
                // empty name.
                val contentUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
                val gMedia = GalleryMediaModel(
                    id,
                    1,
                    bytesToMb(size),
                    contentUri.toString(),
                    null,
                    bucketId = bucketId,
                    name = ""
                )

                if (totalMediaList.none { it.id == gMedia.id })
                    totalMediaList += gMedia

                if (!bucketList.containsKey(bucketId) && name != null)
                    // A null bucket name adds no spinner entry; the image still shows under
                    // "Gallery".
                    bucketList[bucketId] = name
            }
        }
    }


    private fun initPreview() {
        binding.videoPreview.visibility = View.GONE
        binding.cropperView.visibility = View.GONE
        // Each fetch resets the preview to hidden, with a free (non-square) crop that starts
        // fitted to center, matching isSnappedToCenter starting as true.
        binding.cropperView.setMakeSquare(false)
        binding.cropperView.initWithFitToCenter(true)

        // Restarting on completion makes the video preview loop.
        binding.videoPreview.setOnCompletionListener {
            it.start()
        }

        binding.previewWrapper.visibility = View.GONE

        // The focus overlay shows only for "profile". "cover" forces a 4:3 preview frame, and
        // other values keep the layout's ratio.
        binding.focusView.visibility = if (profileType == "profile") View.VISIBLE else View.GONE
        if (profileType == "cover") {
            val ratio = binding.previewWrapper.layoutParams as ConstraintLayout.LayoutParams
            ratio.dimensionRatio = "4:3"
            binding.previewWrapper.layoutParams = ratio
        }
    }


    private fun initAdapter() {
        // A new adapter over totalMediaList is built on every fetch, and its click callback routes
        // into onMediaItemClicked.
        galleryAdapter = GalleryAdapter(glide, totalMediaList) { item, pos ->
            onMediaItemClicked(item, pos)
        }
        binding.galleryList.adapter = galleryAdapter
    }


    /**
     * The clicked item's selected flag, as it stands when the callback runs, decides the outcome:
     * true selects it, false clears the selection. The previous item is unflagged and its row
     * redrawn first, so at most one item shows as selected.
     */
    internal fun onMediaItemClicked(item: GalleryMediaModel, pos: Int) {
        if (previousSelectedMedia != null) {
            previousSelectedMedia!!.selected = false
            prevSelectedPos?.let { prevPos ->
                galleryAdapter.notifyItemChanged(prevPos)
            }
        }
        currentSelectedMedia = if (item.selected) item else null

        Timber.d("Curr sel media: $currentSelectedMedia")

        galleryAdapter.notifyItemChanged(pos)

        setContinueButton()

        // Saved after the redraws so the next click can clear this item.
        previousSelectedMedia = currentSelectedMedia
        prevSelectedPos = pos

        // A null selection clears the preview instead of loading one.
        loadMediaToView(currentSelectedMedia)
    }


    private fun loadMediaToView(item: GalleryMediaModel?) {
        if (item == null) {
            clearPreview()
            return
        }

        when (item.mediaDataType) {
            1 -> {
                loadImageIntoCropperView(item.mediaImagePath)
            }

            3 -> {
                loadVideoIntoVideoView(item.id)
            }
        }
    }


    private fun clearPreview() {
        glide.clear(binding.cropperView)
        setImagePreviewVisible(false)
        setVideoPreviewVisible(false)
        binding.videoPreview.pause()

        binding.previewWrapper.visibility = View.GONE
    }


    /**
     * Decodes a bitmap fitted inside 1280x1280 with the aspect kept (4000x3000 becomes 1280x960)
     * and skips the disk cache.
     */
    private fun loadImageIntoCropperView(mediaImagePath: String?) {
        glide
            .asBitmap()
            .load(mediaImagePath)
            .centerInside()
            .override(1280)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    binding.cropperView.setImageBitmap(resource)
                    setImagePreviewVisible(true)
                    setVideoPreviewVisible(false)

                    binding.snapZoom.visibility = View.VISIBLE
                    binding.cropperView.setMakeSquare(false)
                    binding.snapZoom.setOnClickListener {
                        snapImage()
                    }
                }

                // The cropper keeps its bitmap when the request is cleared.
                override fun onLoadCleared(placeholder: Drawable?) {
                    // ignore
                }
            })
    }


    /**
     * True while the image is fitted to center; snapImage flips it and swaps the icon.
     */
    private var isSnappedToCenter: Boolean = true


    private fun snapImage() {
        // Example: from the initial fitted state, the first tap crops to center and shows
        // crop_zoom_full; a second tap fits again and shows crop_zoom_square.
        if (isSnappedToCenter) binding.cropperView.cropToCenter()
        else binding.cropperView.fitToCenter()
        isSnappedToCenter = !isSnappedToCenter
        binding.snapZoom.setImageDrawable(
            if (isSnappedToCenter)
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.crop_zoom_square
                )
            else
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.crop_zoom_full
                )
        )
    }


    /**
     * Uses a Files content URI from the id, the same form the Continue button returns for videos,
     * and starts playback right away.
     */
    private fun loadVideoIntoVideoView(mediaId: Long) {
        setImagePreviewVisible(false)
        setVideoPreviewVisible(true)
        binding.videoPreview.setVideoURI(
            ContentUris.withAppendedId(
                MediaStore.Files.getContentUri("external"),
                mediaId
            )
        )
        playVideo()
    }


    private fun playVideo() {
        binding.videoPreview.start()
        binding.iconPlay.visibility = View.GONE
    }


    private fun pauseVideo() {
        binding.videoPreview.pause()
        binding.iconPlay.visibility = View.VISIBLE
    }


    private fun setImagePreviewVisible(isVisible: Boolean) {
        binding.cropperView.visibility = if (isVisible) View.VISIBLE else View.GONE
        if (isVisible)
            // Only ever shows the wrapper; clearPreview is the place that hides it.
            binding.previewWrapper.visibility = View.VISIBLE
    }


    private fun setVideoPreviewVisible(isVisible: Boolean) {
        binding.videoPreview.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.iconPlay.visibility = if (isVisible) View.VISIBLE else View.GONE

        // While a video shows, tapping the wrapper toggles play and pause. Otherwise the wrapper
        // is made non-clickable so taps on the image preview do not toggle anything.
        if (isVisible) {
            binding.previewWrapper.apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    if (binding.videoPreview.isPlaying) pauseVideo()
                    else playVideo()
                }
                isClickable = true
            }
        } else {
            binding.previewWrapper.isClickable = false
        }
    }


    /**
     * With nothing selected, the button is grey and non-clickable. With a selection, it turns red
     * and clickable, showing "add" for new posts or upload_image_text formatted with profileType.
     */
    private fun setContinueButton() {
        if (currentSelectedMedia == null) {
            binding.btnContinue.apply {
                text = if (newPost)
                    getString(R.string.add)
                else
                    "Upload"
                isClickable = false
                // Colors are resolved through the Facebook SDK's application context instead of
                // the fragment's.
                backgroundTintList = ContextCompat.getColorStateList(FacebookSdk.getApplicationContext(), R.color.colorColdGray)
            }
        } else {
            binding.btnContinue.apply {
                isClickable = true
                backgroundTintList = ContextCompat.getColorStateList(FacebookSdk.getApplicationContext(), R.color.colorBandbondRed)

                if (newPost) {
                    text = getString(R.string.add)
                } else {
                    text = String.format(
                        getString(R.string.upload_image_text),
                        profileType
                    )
                }
            }
        }
    }


    /**
     * Position 0 is always "Gallery" (all media), and positions 1..n follow bucketList's insertion
     * order.
     */
    private fun initSpinner() {
        val data = mutableListOf<String>()
        data.add(0, "Gallery")
        data.addAll(bucketList.values)
        val adapter = ArrayAdapter(requireContext(), R.layout.item_spinner, data)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.selectionSpinner.adapter = adapter
        binding.selectionSpinner.onItemSelectedListener = this
        Timber.d("Init spinner done")
    }

    /**
     * A reused buffer for the chosen album's items, refilled on each album selection.
     */
    private val currentMediaList = mutableListOf<GalleryMediaModel>()

    /**
     * Example: with buckets {10 to "Camera", 20 to "Screenshots"}, position 2 picks entry index 1,
     * bucket 20, and shows only items whose bucketId is 20.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (position == 0) {
            galleryAdapter.changeDataSet(totalMediaList)
        } else {
            val bucket = bucketList.entries.toList()[position - 1]
            currentMediaList.clear()
            totalMediaList.forEach {
                if (it.bucketId == bucket.key) currentMediaList += it
            }
            galleryAdapter.changeDataSet(currentMediaList)
        }
    }


    override fun onDetach() {
        // The binding may never have been set if no view was created, so it is checked before
        // pausing the video.
        if (this::binding.isInitialized) {
            binding.videoPreview.pause()
        }
        super.onDetach()
    }


    override fun onNothingSelected(parent: AdapterView<*>?) {}

    /**
     * Equality covers every field; the fetch handlers skip duplicates by id. selected is
     * the only mutable field; onMediaItemClicked clears it on the item it replaces.
     */
    data class GalleryMediaModel(
        val id: Long,
        val mediaDataType: Int,
        val mediaSizeInMb: Double,
        val mediaImagePath: String?,
        val duration: String?,
        var selected: Boolean = false,
        val bucketId: Long,
        val name: String?
    )
}

/**
 * Read in onCreate. The value "profile" shows the focus overlay, "cover" forces a 4:3 preview, and
 * either one also names the temp JPEG.
 */
const val ARG_KEY_PROFILE_TYPE = "profile-type"
/**
 * Key under which the chosen NewPostMediaModel is put into the previous back stack entry's saved
 * state.
 */
const val ARG_KEY_RETURN_MEDIA_MODEL = "return-media"

// Make sure another key is not used, just make it unique (add some number to the end)
const val ARG_KEY_IMG_NUMBER = "img-number"
/**
 * true sends the choice back to the previous screen; false uploads it through GalleryViewModel and
 * leaves after the result.
 */
const val ARG_KEY_NEW_POST = "new-post"
/**
 * Optional; when true on a new post, only images are queried.
 */
const val ARG_KEY_IMAGE_ONLY = "image-only"

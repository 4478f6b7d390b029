/*
 * Shows one media item from the navigation arguments, either as a video preview or as an image in
 * a cropper, and for images writes the cropped result back to the file. onCreateView reads the
 * model, picks the video or image setup from mediaDataType and wires the buttons. For images,
 * Glide loads a bitmap no larger than 1280 and the model's saved crop matrix is applied. Continue
 * crops asynchronously, overwrites contentMediaUri with a JPEG, copies the new crop matrix into
 * the model and hands the model to the previous back-stack entry under "updated-media" before
 * popping. currentBitmap is shared between the crop callback and the file write, so it must be set
 * before saveFileToOldPath runs.
 */
package se.dorvivia.bandbond.ui.main.newpost

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.fenchtose.nocropper.CropMatrix
import com.fenchtose.nocropper.CropperCallback
import java.io.FileOutputStream
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.databinding.FragmentNewPostCroppingBinding
import se.dorvivia.bandbond.ui.utils.BaseFragment
import se.dorvivia.bandbond.ui.utils.GlideApp
import timber.log.Timber

class NewPostCroppingFragment : BaseFragment() {

    private lateinit var binding: FragmentNewPostCroppingBinding
    private val args: NewPostCroppingFragmentArgs by navArgs()
    private lateinit var model: NewPostMediaModel
    /**
     * Holds the last cropped bitmap; onCropped sets it just before saveFileToOldPath reads it.
     */
    private var currentBitmap: Bitmap? = null
    /**
     * Picks what the snap button does next: true means the next tap calls cropToCenter, false
     * means fitToCenter; it also picks the button icon.
     */
    private var isSnappedToCenter = true

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View = FragmentNewPostCroppingBinding.inflate(inflater, container, false).also {
        binding = it
        // This same instance gets its scale and translation overwritten after a crop and is then
        // returned to the previous screen.
        model = args.mediaModel
        setupViews()
        initClickListeners()
        setNavBarVisible(false)
    }.root

    private fun setupViews() {
        // 3 is the video media type
        if (model.mediaDataType == 3) {
            setupVideoView()
        } else {
            setupImageCroppingView()
            binding.cropperView.setMakeSquare(false)
        }
    }

    private fun setupVideoView() {
        setToolbarTitle("Preview video")
        // Video mode has no Continue action; only Close pops back, so nothing is saved for videos.
        binding.btnContinue.isVisible = false
        binding.videoPreview.isVisible = true
        binding.cropperView.isVisible = false
        binding.iconPlay.isVisible = false
        binding.videoPreview.setVideoPath(model.contentMediaUri)
        binding.videoPreview.start()
        // Tapping toggles playback, and the play icon is shown only while paused.
        binding.videoPreview.setOnClickListener {
            if (binding.videoPreview.isPlaying) {
                binding.videoPreview.pause()
                binding.iconPlay.isVisible = true
            } else {
                binding.iconPlay.isVisible = false
                binding.videoPreview.start()
            }
        }
        binding.txtCancel.text = getString(R.string.close)
        binding.txtCancel.isVisible = true
    }

    private fun setupImageCroppingView() {
        setToolbarTitle("Edit image")
        binding.btnContinue.isInvisible = false
        binding.videoPreview.isVisible = false
        binding.iconPlay.isVisible = false
        // INVISIBLE rather than GONE keeps the view's layout space until the bitmap and crop
        // matrix are applied.
        binding.cropperView.visibility = View.INVISIBLE
        GlideApp.with(this)
                .asBitmap()
                .load(model.originalContentPath)
                .override(1280) // max resolution
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // The scale is the longer side divided by 1280. A 2560x1920 resource gives
                        // 2.0 and a 1280x960 bitmap; a 640x480 one gives 0.5 and is scaled up to
                        // 1280x960.
                        val scale = Math.max(resource.getWidth(), resource.getHeight()).toFloat() / 1280
                        val scaledBitmap = Bitmap.createScaledBitmap(resource, (resource.getWidth() / scale).toInt(), (resource.getHeight() / scale).toInt(), true)
                        binding.cropperView.setImageBitmap(scaledBitmap)

                        // Rebuilds the crop from the model, so an image that was cropped before
                        // reopens with the same scale and translation.
                        val cropMatrix = CropMatrix(model.scale, model.xTrans, model.yTrans)
                        // The matrix is applied 50 ms after setImageBitmap, and only then do the
                        // cropper and the snap button become visible and the snap button get its
                        // click handler.
                        binding.cropperView.postDelayed({
                            binding.cropperView.isVisible = true
                            binding.snapZoom.isVisible = true
                            binding.snapZoom.setOnClickListener { snapImage() }
                            binding.cropperView.setCropMatrix(cropMatrix, false);
                        }, 50)

                    }
                })
    }

    private fun snapImage() {
        if (isSnappedToCenter) {
            binding.cropperView.cropToCenter()
        } else {
            binding.cropperView.fitToCenter()
        }
        // The flag flips after the action, so taps alternate cropToCenter and fitToCenter,
        // starting with cropToCenter.
        isSnappedToCenter = !isSnappedToCenter
        binding.snapZoom.setImageDrawable(if (isSnappedToCenter) ContextCompat.getDrawable(requireContext(), R.drawable.crop_zoom_square) else ContextCompat.getDrawable(requireContext(), R.drawable.crop_zoom_full))
    }

    private fun initClickListeners() {
        binding.txtCancel.setOnClickListener { findNavController().popBackStack() }
        binding.btnContinue.setOnClickListener { saveNewImage() }
    }

    private fun saveNewImage() {
        binding.cropperView.getCroppedBitmapAsync(object: CropperCallback() {
            override fun onCropped(bitmap: Bitmap?) {
                // A null crop stops here with an error; nothing is written and the screen stays
                // open.
                if (bitmap == null) {
                    showErrorMessage("Could not crop image, was null")
                    return
                }
                currentBitmap = bitmap
                // Overwrites the file at contentMediaUri with the cropped JPEG. The crop matrix is
                // stored only when a path comes back, and a blank path means no bitmap was held
                // or the file could not be written.
                val filePath = saveFileToOldPath(model.contentMediaUri)
                if (filePath.isNotBlank()) {
                    val cropMatrix = binding.cropperView.getCropMatrix()
                    model.scale = cropMatrix.scale
                    model.xTrans = cropMatrix.xTrans
                    model.yTrans = cropMatrix.yTrans
                    // Only reached when the write returned a path; on failure the user stays here
                    // with an error already shown.
                    navigateBack()
                }
            }
        })
    }

    /**
     * Returns contentMediaUri on success or an empty string on failure; contentMediaUri is opened
     * directly as a filesystem path.
     */
    private fun saveFileToOldPath(contentMediaUri: String) : String {
        val ba = currentBitmap
        if (ba == null) {
            showErrorMessage("Image was null")
            return ""
        }

        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(contentMediaUri)
            ba.compress(Bitmap.CompressFormat.JPEG, 100, fos)
        } catch (e: Exception) {
            Timber.e(e)
            showErrorMessage("File compress error")
            return ""
        } finally {
            // The stream is closed whether compress succeeded or threw. A failed close shows an
            // error, but a successful write still returns contentMediaUri.
            if (fos != null) {
                try {
                    fos.close()
                } catch (ioException: Exception) {
                    showErrorMessage("Could not close file stream")
                }
            }
        }
        return contentMediaUri
    }

    private fun navigateBack() {
        val navController = findNavController()
        // The key equals ARG_RETURN_UPDATED_MEDIA. With no previous entry the model is not handed
        // back, but the pop still happens.
        navController.previousBackStackEntry?.savedStateHandle?.let {
            it.set("updated-media", model)
        }
        navController.popBackStack()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The isInitialized check keeps this from touching a binding that was never assigned;
        // playback is stopped only while it is still running.
        if (::binding.isInitialized && binding.videoPreview.isPlaying) {
            binding.videoPreview.stopPlayback()
        }
    }
}

/**
 * navigateBack stores the updated model under this key in the previous entry's savedStateHandle,
 * though it writes the same string literally instead of using this constant.
 */
const val ARG_RETURN_UPDATED_MEDIA = "updated-media"

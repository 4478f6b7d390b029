/*
 * Binds one video item in a media pager. It sizes the player view from the item's aspect ratio,
 * loads an optional thumbnail, and wires overlay controls for play, volume, seeking and full
 * screen, with all playback delegated to the listener. Each tap, volume press, pause or slider
 * drag cancels a 3-second CountDownTimer and then restarts it. When the timer ends, every control
 * fades out over 1000 ms; a fast hide uses 200 ms instead. Fades are ViewPropertyAnimators kept in
 * animationList so that showing the controls can cancel them, and bind creates the timer that all
 * the click handlers use.
 */
package se.dorvivia.bandbond.ui.viewholders

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.res.Resources
import android.os.CountDownTimer
import android.os.Handler
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.slider.Slider

import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.domain.models.MediaTypeModel
import se.dorvivia.bandbond.databinding.MediaTypeVideoBinding
import se.dorvivia.bandbond.ui.interfaces.PostMediaViewPagerAdapterListener
import se.dorvivia.bandbond.ui.utils.millisToTimeString
import se.dorvivia.bandbond.utils.getOriginalImagePath

import timber.log.Timber

/**
 * autoPlay sets the starting play state on every bind and decides whether inView also shows the
 * play button hint.
 */
class PostMediaTypeVideoViewHolder(
    binding: MediaTypeVideoBinding,
    private val postMediaViewPagerAdapterListener: PostMediaViewPagerAdapterListener,
    private val autoPlay: Boolean
) : RecyclerView.ViewHolder(
    binding.getRoot()
) {
    /**
     * Stored by bind; the play button writes manuallyPaused on this model.
     */
    var mediaTypeModel: MediaTypeModel? = null
    /**
     * Tracks whether the holder treats the video as playing; it is reset to autoPlay on each bind
     * and chooses the play or pause icon.
     */
    private var playClicked = false
    val buffer: ProgressBar = binding.mediaTypeVideoBuffer
    val videoThumbnail: SimpleDraweeView = binding.mediaTypeThumbnailView
    val volumeController: ImageView = binding.btnVolumeController
    val playController: ImageView = binding.btnPlayVideo
    val sliderController: Slider = binding.videoSlider
    val textCounter: TextView = binding.txtSeekTimer
    val playerTextureView: PlayerView = binding.mediaTypeTextureView
    /**
     * Captured once from the inflated layout; setRatio puts one of these values back in each
     * branch so a recycled holder does not keep the previous item's size on that side.
     */
    private val defaultPlayerWidth = playerTextureView.layoutParams.width
    private val defaultPlayerHeight = playerTextureView.layoutParams.height
    val fullScreenController: ImageView = binding.btnFullScreen
    private val controllerBackground: View = binding.controllerBackground
    /**
     * Filled by animateView and emptied only by cancelAllAnimations, so the list grows across
     * hides until the controls are shown again.
     */
    private val animationList: MutableList<ViewPropertyAnimator> = ArrayList()
    var countDownTimer: CountDownTimer? = null
    var hintTimer: CountDownTimer? = null
    /**
     * Turned on and off by taps on the player; the end of any fade also sets it to false.
     */
    internal var controllersVisible = false
    /**
     * Created with no Looper argument, so it posts to the looper of the thread that builds the
     * holder.
     */
    private val seekHandler = Handler()

    // Keeps seeking to the slider position every 500 ms while the slider is dragged
    private inner class Seek : Runnable {
        override fun run() {
            postMediaViewPagerAdapterListener.seekTo(sliderController.getValue())
            // Reposts itself, so the chain stops only through removeCallbacks in
            // onStopTrackingTouch.
            seekHandler.postDelayed(this, 500)
        }
    }

    private val seek = Seek()
    /**
     * Kept so that setupSlider can remove the previous listener on a rebind; without this each
     * bind would stack another seek listener on the same slider.
     */
    private var sliderTouchListener: Slider.OnSliderTouchListener? = null

    fun bind(mediaTypeModel: MediaTypeModel, viewPageHeight: Float) {
        this.mediaTypeModel = mediaTypeModel
        // The timer is created before any handler that calls cancel or start on it is set up.
        createTimer()
        setRatio(mediaTypeModel.metadata.aspectRatio, viewPageHeight)
        setupSlider()
        playClicked = autoPlay
        val thumbnail = mediaTypeModel.thumbnail
        if (thumbnail != null) {
            videoThumbnail.setImageURI(getOriginalImagePath(thumbnail))
            videoThumbnail.visibility = View.VISIBLE
        } else {
            // The cast selects the String overload, which clears a thumbnail left over from the
            // previous item in a recycled holder.
            videoThumbnail.setImageURI(null as String?)
            videoThumbnail.visibility = View.GONE
        }
        playerTextureView.hideController()
        // The player's own controller is suppressed: whenever it turns visible it is hidden again,
        // so only the custom overlay appears.
        playerTextureView.setControllerVisibilityListener { visibility ->
            if (visibility == View.VISIBLE) {
                playerTextureView.hideController()
            }
        }

        // A tap flips the overlay, and restarting the timer after it gives a fresh 3-second window
        // before the slow fade.
        playerTextureView.setOnClickListener(View.OnClickListener {
            countDownTimer?.cancel()
            if (!controllersVisible) {
                controllersVisible = true
                showControllers(true)
            } else {
                controllersVisible = false
                showControllers(false)
            }
            countDownTimer?.start()
        })
        // The icon is read from the listener's volume state at bind time.
        volumeController.setImageResource(if (postMediaViewPagerAdapterListener.hasVolume()) R.drawable.volume_on else R.drawable.volume_off)
        volumeController.setOnClickListener(View.OnClickListener {
            countDownTimer?.cancel()
            volumeClicked()
            countDownTimer?.start()
        })
        // The branch uses the state from before this click. Pausing restarts the hide timer so the
        // overlay stays for 3 s. Playing fades the controls out in 200 ms and does not restart the
        // timer.
        playController.setOnClickListener(View.OnClickListener {
            countDownTimer?.cancel()
            if (playClicked) {
                mediaTypeModel.manuallyPaused = true
                postMediaViewPagerAdapterListener.pauseVideo(this)
                countDownTimer?.start()
            } else {
                mediaTypeModel.manuallyPaused = false
                postMediaViewPagerAdapterListener.playVideo(this, true)
                hideAllFast()
            }
            playClicked = !playClicked
            setPlayIcon()
        })
        setPlayIcon()
    }

    /**
     * Hints shown when the item comes into view. Without autoPlay the play button is shown as
     * well, because playback has to be started by hand.
     */
    fun inView() {
        if (!autoPlay) {
            showHintPlay()
        }
        showHintVolumeAndSeeker()
    }

    private fun setPlayIcon() {
        if (playClicked) {
            playController.setImageResource(R.drawable.pause)
        } else {
            playController.setImageResource(R.drawable.play)
        }
    }

    private fun createTimer() {
        // Runs 3000 ms; the 1000 ms tick does nothing, so only onFinish matters.
        countDownTimer = object : CountDownTimer(3000, 1000) {
            override fun onTick(l: Long) {}
            override fun onFinish() {
                hideAllSlow()
            }
        }
    }

    private fun setupSlider() {
        sliderTouchListener?.let { sliderController.removeOnSliderTouchListener(it) }
        sliderController.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            // Dragging stops the hide timer, and seeking starts at once, without delay, then
            // repeats every 500 ms through Seek.
            override fun onStartTrackingTouch(slider: Slider) {
                countDownTimer?.cancel()
                seekHandler.post(seek)
            }

            // Stops the repeating seeks, sends one last seek to the release value, tells the
            // listener seeking has ended, and restarts the hide timer.
            override fun onStopTrackingTouch(slider: Slider) {
                seekHandler.removeCallbacks(seek)
                postMediaViewPagerAdapterListener.seekTo(slider.getValue())
                postMediaViewPagerAdapterListener.stopSeek()
                countDownTimer?.start()
            }
        }.also { sliderTouchListener = it })
        // Slider values are treated as milliseconds; the label shows "0" when the formatter
        // returns null.
        sliderController.setLabelFormatter { value -> millisToTimeString(value.toLong()) ?: "0" }
    }

    private fun showHintPlay() {
        playController.visibility = View.VISIBLE
        playController.alpha = 1f
    }

    private fun showHintVolumeAndSeeker() {
        volumeController.visibility = View.VISIBLE
        volumeController.alpha = 1f
        sliderController.visibility = View.VISIBLE
        sliderController.alpha = 1f
        textCounter.visibility = View.VISIBLE
        textCounter.alpha = 1f
        controllerBackground.visibility = View.VISIBLE
        controllerBackground.alpha = 1f
        fullScreenController.visibility = View.VISIBLE
        fullScreenController.alpha = 1f
        // After 1 s, without autoPlay every control fades, including the play hint. With autoPlay
        // the play button is left as it is.
        hintTimer = object : CountDownTimer(1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                if (!autoPlay) {
                    hideAllSlow()
                } else {
                    hideVolumeAndSlider()
                }
            }
        }.start()
    }

    /**
     * Pending fades are cancelled first so that their animators cannot keep lowering alpha after
     * the controls are made opaque again.
     */
    private fun showControllers(show: Boolean) {
        cancelAllAnimations()
        if (show) {
            playController.visibility = View.VISIBLE
            playController.alpha = 1f
            volumeController.visibility = View.VISIBLE
            volumeController.alpha = 1f
            sliderController.visibility = View.VISIBLE
            sliderController.alpha = 1f
            textCounter.visibility = View.VISIBLE
            textCounter.alpha = 1f
            controllerBackground.visibility = View.VISIBLE
            controllerBackground.alpha = 1f
            fullScreenController.visibility = View.VISIBLE
            fullScreenController.alpha = 1f
        } else {
            hideAllFast()
        }
    }

    private fun cancelAllAnimations() {
        for (a in animationList) {
            a.cancel()
        }
        animationList.clear()
    }

    /**
     * Slow 1000 ms fade used when a timer runs out.
     */
    private fun hideAllSlow() {
        animateView(playController, 1000)
        animateView(volumeController, 1000)
        animateView(sliderController, 1000)
        animateView(textCounter, 1000)
        animateView(controllerBackground, 1000)
        animateView(fullScreenController, 1000)
    }

    /**
     * Fast 200 ms fade; it is public and also runs when play is pressed.
     */
    fun hideAllFast() {
        animateView(playController, 200)
        animateView(volumeController, 200)
        animateView(sliderController, 200)
        animateView(textCounter, 200)
        animateView(controllerBackground, 200)
        animateView(fullScreenController, 200)
    }

    /**
     * The same as hideAllSlow, except that the play controller is left visible.
     */
    private fun hideVolumeAndSlider() {
        animateView(volumeController, 1000)
        animateView(sliderController, 1000)
        animateView(textCounter, 1000)
        animateView(controllerBackground, 1000)
        animateView(fullScreenController, 1000)
    }

    private fun volumeClicked() {
        postMediaViewPagerAdapterListener.volumeClick(this)
    }

    /**
     * Width limits come from the system display metrics, so the whole screen width is used rather
     * than the size of the view's parent.
     */
    private fun setRatio(aspectRatio: Float?, vpHeight: Float) {
        val lp = playerTextureView.layoutParams
        val displayMetrics = Resources.getSystem().displayMetrics
        val maxWidth = displayMetrics.widthPixels
        Timber.d("height: %s", vpHeight)
        Timber.d("vpHeight: %s", vpHeight)
        Timber.d("maxWidth: %s", maxWidth)
        if (aspectRatio == null) {
            lp.width = maxWidth
            // With no ratio, integer division runs before the multiply: 1080 gives 360 * 4 = 1440,
            // and 1000 gives 333 * 4 = 1332.
            lp.height = maxWidth / 3 * 4
            playerTextureView.layoutParams = lp
            return
        }
        Timber.d("Convert video")
        Timber.d("Aspect ratio: %s", aspectRatio)
        // One side is computed in each branch and the other is reset to its layout value. Landscape 16:9
        // on a 1080 px screen gives a height of 1080 / 1.778 = 607. Portrait 0.5625 with a 1500 px
        // pager gives a width of 843, capped at the screen width.
        if (aspectRatio >= 1) {
            lp.width = defaultPlayerWidth
            lp.height = (maxWidth / aspectRatio).toInt()
            Timber.d("height: %s", lp.height)
        } else {
            lp.height = defaultPlayerHeight
            // The float product is cut to an int before it is compared with the screen width.
            val widht = (vpHeight * aspectRatio).toInt()
            Timber.d("widht: %s", widht)
            lp.width = if (widht <= maxWidth) widht else maxWidth
            Timber.d("lp width: %s", widht)
        }
        playerTextureView.layoutParams = lp
    }

    /**
     * Fades a view's alpha to 0 over the given time. When the fade ends, the view becomes GONE
     * with alpha back at 1, so showing it later only needs a visibility change. The end of any
     * single fade clears controllersVisible.
     */
    private fun animateView(view: View, time: Long) {
        animationList.add(view.animate().alpha(0f).setDuration(time).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                view.visibility = View.GONE
                view.alpha = 1f
                controllersVisible = false
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        }))
    }
}

/*
 * Full-screen video screen that plays the navigation argument's video URL with ExoPlayer, starting
 * at the passed seek position, under play/pause, mute, seek-slider and elapsed-time controls that
 * fade out. The fragment listens to its own player. When playback starts it sets the slider range
 * and starts a 50 ms countdown timer that moves the slider. While the user drags, a handler
 * runnable seeks every 500 ms, and the dragging flag keeps the timer from overwriting the slider.
 * Controls fade after a 3 s timer once loading stops, or toggle on taps. Back restores system
 * bars, forces portrait and pops the back stack.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.WindowInsets
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.android.material.slider.Slider
import dagger.hilt.android.AndroidEntryPoint
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.databinding.FragmentFullscreenVideoBinding
import se.dorvivia.bandbond.ui.MainActivity
import se.dorvivia.bandbond.ui.interfaces.RequestAudioFocusListener
import se.dorvivia.bandbond.ui.utils.millisToTimeString
import se.dorvivia.bandbond.utils.getOriginalVideoPath
import timber.log.Timber

@AndroidEntryPoint
class FullScreenVideoFragment() : Hilt_FullScreenVideoFragment(), Player.Listener {
    private val args: FullScreenVideoFragmentArgs by navArgs()
    /**
     * Holds each fade animator started by animateView so showControllers can cancel pending fades;
     * emptied only by cancelAllAnimations.
     */
    private val animationList = mutableListOf<ViewPropertyAnimator>()

    lateinit var binding: FragmentFullscreenVideoBinding
    lateinit var exoPlayer: ExoPlayer
    /**
     * Replaced each time playback starts; null before the first play, so the ?. calls elsewhere do
     * nothing until then.
     */
    var countDownTimer: CountDownTimer? = null
    /**
     * Flipped by taps on the player area and set back to false when any fade animation ends.
     */
    var controllersVisible = false

    private lateinit var countDownHideTimer: CountDownTimer
    private lateinit var dataSourceFactory: DataSource.Factory
    private lateinit var requestAudioFocusListener: RequestAudioFocusListener

    /**
     * Set true by the seek runnable and false when the drag ends; while true, updateProgressBar
     * leaves the slider value alone.
     */
    private var dragging: Boolean = false
    private val seekHandler = Handler(Looper.getMainLooper())
    /**
     * Runs from drag start until onStopTrackingTouch removes it, rescheduling itself every 500 ms
     * so the video follows the thumb during the drag.
     */
    private val seek: Runnable = object : Runnable {
        override fun run() {
            if (this@FullScreenVideoFragment::binding.isInitialized) {
                dragging = true
                exoPlayer.seekTo(binding.videoSlider.value.toLong())
            }
            seekHandler.postDelayed(this, 500)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Audio focus requests and releases are delegated to the host activity.
        if (context is MainActivity)
            requestAudioFocusListener = context

        // Registered with this fragment as lifecycle owner, so the dispatcher drops it when the
        // fragment is destroyed.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showSystemUI()
                requireActivity().requestedOrientation =
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                findNavController().popBackStack()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)

        // The listener is added before any view exists, so player callbacks can arrive before
        // binding is set.
        exoPlayer = ExoPlayer.Builder(context).build()
        exoPlayer.addListener(this)

        dataSourceFactory =
            DefaultDataSourceFactory(context, Util.getUserAgent(context, "Bandbond"))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFullscreenVideoBinding.inflate(inflater, container, false)
        // Full sensor lets the user rotate to landscape, where onConfigurationChanged hides the
        // system bars.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
        setNavBarVisible(false)
        setToolbarVisible(false)
        initClickListeners()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        createHideTimer()
        binding.videoArea.player = exoPlayer
        prepareVideo(args.videoUrl)
    }

    override fun onResume() {
        super.onResume()
        exoPlayer.playWhenReady = true
    }

    override fun onPause() {
        super.onPause()
        pauseVideo()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reads the fragment's current resources rather than newConfig; portrait shows the bars,
        // any other orientation hides them.
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> showSystemUI()
            else -> hideSystemUI()
        }
    }

    private fun hideSystemUI() {
        // API 30 and above use the root view's insets controller; older versions set flags on the
        // decor view, with immersive sticky letting a swipe show the bars briefly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            binding.root.windowInsetsController?.hide(WindowInsets.Type.systemBars())
        } else {
            activity?.window?.decorView?.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN)
        }
    }

    private fun showSystemUI() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            binding.root.windowInsetsController?.show(WindowInsets.Type.systemBars())
        } else {
            // Keeps the layout flags so content still lays out behind the bars but drops the hide
            // and fullscreen flags so the bars reappear.
            activity?.window?.decorView?.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }
    }

    /**
     * Maps the URL through getOriginalVideoPath, builds a progressive source, then seeks to
     * args.seekValue so playback continues from the position handed over by the previous screen.
     */
    private fun prepareVideo(url: String) {
        val videoSource =
            ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(
                MediaItem.fromUri(Uri.parse(getOriginalVideoPath(url)))
            )
        exoPlayer.setMediaSource(videoSource, false)
        exoPlayer.prepare()
        // Spinner stays up until onIsPlayingChanged or a non-buffering playback state hides it.
        binding.mediaTypeVideoBuffer.visibility = View.VISIBLE
        exoPlayer.playWhenReady = true
        exoPlayer.seekTo(args.seekValue)
    }

    private fun createHideTimer() {
        // Only onFinish matters: 3 s after it is started by onIsLoadingChanged it runs the slow 1
        // s fade.
        countDownHideTimer = object : CountDownTimer(3000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                //empty
            }

            override fun onFinish() {
                hideAllSlow()
            }
        }
    }

    /**
     * Called on each 50 ms timer tick. When not dragging and the position is within the content
     * duration, negatives are clamped to 0 and the position goes to the slider, e.g. 12_345 ms of
     * 60_000 gives 12345f. The time text follows the player position even during a drag.
     */
    fun updateProgressBar() {
        var position = exoPlayer.currentPosition
        if (!dragging) {
            if (position <= exoPlayer.contentDuration) {
                if (position < 0) position = 0
                if (position <= exoPlayer.contentDuration) {
                    binding.videoSlider.value = position.toFloat()
                } else {
                    binding.videoSlider.value = 0f
                }
            }
        }
        binding.txtSeekTimer.text = millisToTimeString(position)
    }

    private fun initClickListeners() {
        setPlayControllerListener()
        setVolumeClickListener()
        setupSlider()
        playerAreaClickListener()
    }

    private fun setPlayControllerListener() {
        binding.btnPlayVideo.setOnClickListener {
            // Pausing also releases audio focus; the icon swap happens in onIsPlayingChanged.
            if (exoPlayer.isPlaying) {
                pauseVideo()
            } else {
                exoPlayer.playWhenReady = true
            }
        }
    }

    private fun pauseVideo() {
        exoPlayer.playWhenReady = false
        requestAudioFocusListener.abandonAudioFocus()
    }

    private fun setVolumeClickListener() {
        binding.btnVolumeController.setOnClickListener {
            // From muted, volume is raised only if focus is granted, and the icon changes only
            // then; from unmuted, the mute is stored on the activity and focus is released.
            if (exoPlayer.volume <= 0.0f) {
                requireAudioFocus()
                if (exoPlayer.volume > 0.0f)
                    binding.btnVolumeController.setImageResource(R.drawable.volume_on)
            } else {
                exoPlayer.volume = 0.0f
                setUserVolume(false)
                requestAudioFocusListener.abandonAudioFocus()
                binding.btnVolumeController.setImageResource(R.drawable.volume_off)
            }
        }
    }

    private fun requireAudioFocus() {
        if (requestAudioFocusListener.requestAudioFocus()) {
            setUserVolume(true)
            exoPlayer.volume = 1.0f
        } else {
            showErrorMessage("Could not require audio focus")
        }
    }

    private fun setUserVolume(volumeState: Boolean) {
        val context = context
        // The mute preference is stored only when hosted by MainActivity; otherwise nothing is
        // recorded.
        if (context is MainActivity) {
            context.userVolumeState = volumeState
        }
    }

    private fun setupSlider() {
        binding.videoSlider.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            // The progress timer is cancelled so it does not fight the drag, then the repeating
            // seek starts.
            override fun onStartTrackingTouch(slider: Slider) {
                countDownTimer?.cancel()
                seekHandler.post(seek)
            }

            override fun onStopTrackingTouch(slider: Slider) {
                // Stops the repeating seek, makes a final seek to where the thumb was released,
                // then lets the timer drive the slider again.
                seekHandler.removeCallbacks(seek)
                exoPlayer.seekTo(slider.value.toLong())
                dragging = false
                countDownTimer?.start()
            }
        })

        // Slider values are milliseconds; the label falls back to "0" when the formatter gives
        // null.
        binding.videoSlider.setLabelFormatter { value: Float ->
            millisToTimeString(value.toLong()) ?: "0"
        }
    }

    private fun hideAllSlow() {
        animateView(binding.btnPlayVideo, 1000)
        animateView(binding.btnVolumeController, 1000)
        animateView(binding.videoSlider, 1000)
        animateView(binding.txtSeekTimer, 1000)
        animateView(binding.controllerBackground, 1000)
    }

    private fun playerAreaClickListener() {
        binding.parent.setOnClickListener {
            countDownTimer?.cancel()
            controllersVisible = !controllersVisible
            showControllers(controllersVisible)
            countDownTimer?.start()
        }
    }

    private fun showControllers(show: Boolean) {
        // Pending fades are cancelled first so their end listener, which sets GONE, does not hide
        // controls that are being shown.
        cancelAllAnimations()
        if (show) {
            binding.btnPlayVideo.visibility = View.VISIBLE
            binding.btnPlayVideo.alpha = 1f
            binding.btnVolumeController.visibility = View.VISIBLE
            binding.btnVolumeController.alpha = 1f
            binding.videoSlider.visibility = View.VISIBLE
            binding.videoSlider.alpha = 1f
            binding.txtSeekTimer.visibility = View.VISIBLE
            binding.txtSeekTimer.alpha = 1f
            binding.controllerBackground.visibility = View.VISIBLE
            binding.controllerBackground.alpha = 1f
        } else {
            hideAllFast()
        }
    }

    private fun cancelAllAnimations() {
        for (animation in animationList) {
            animation.cancel()
        }
        animationList.clear()
    }

    private fun hideAllFast() {
        animateView(binding.btnPlayVideo, 200)
        animateView(binding.btnVolumeController, 200)
        animateView(binding.videoSlider, 200)
        animateView(binding.txtSeekTimer, 200)
        animateView(binding.controllerBackground, 200)
    }

    /**
     * Fades to transparent over time ms; at the end the view is set GONE and its alpha restored to
     * 1, so showing it later only needs visibility set again.
     */
    private fun animateView(view: View, time: Long) {
        val animator = view.animate()
            .alpha(0f)
            .setDuration(time)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    view.visibility = View.GONE
                    view.alpha = 1.0f
                    controllersVisible = false
                }
            })
        animationList.add(animator)
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        // Either change means the player has left the initial wait, so the spinner is hidden.
        binding.mediaTypeVideoBuffer.visibility = View.GONE

        if (isPlaying) {
            // Clips shorter than 20 s loop, e.g. 15_000 ms gives REPEAT_MODE_ALL; longer ones stop
            // at the end and reach STATE_ENDED.
            if (exoPlayer.contentDuration < 20_000) {
                exoPlayer.repeatMode = Player.REPEAT_MODE_ALL
            } else {
                exoPlayer.repeatMode = Player.REPEAT_MODE_OFF
            }

            // Focus is requested again only when not muted.
            if (exoPlayer.volume > 0.0f) {
                requestAudioFocusListener.requestAudioFocus()
            }
        }

        if (isPlaying) {
            binding.btnPlayVideo.setImageResource(R.drawable.pause)
            setSlider()
            // The timer spans the remaining time, e.g. duration 60_000 and position 12_000 give a
            // 48_000 ms timer ticking every 50 ms.
            createVideoTimer(exoPlayer.contentDuration - exoPlayer.currentPosition)
            countDownTimer?.start()
        } else {
            binding.btnPlayVideo.setImageResource(R.drawable.play)
            countDownTimer?.cancel()
        }
    }

    fun createVideoTimer(duration: Long) {
        countDownTimer = object : CountDownTimer(
            duration,
            50
        ) {
            override fun onTick(millisUntilFinished: Long) {
                updateProgressBar()
            }

            // When the span runs out the slider resets to 0 and a new timer for the full duration
            // starts, matching a looping clip.
            override fun onFinish() {
                countDownTimer?.cancel()
                binding.videoSlider.value = 0f
                createVideoTimer(exoPlayer.contentDuration)
                countDownTimer?.start()
            }
        }
    }

    private fun setSlider() {
        var duration = exoPlayer.contentDuration.toFloat()

        // The Material slider needs valueTo above valueFrom, so an unknown or zero duration
        // becomes 0.1 and the range 0..0.1.
        if (duration <= 0) duration = 0.1f
        binding.videoSlider.valueFrom = 0.0f
        binding.videoSlider.valueTo = duration

        var currentPosition = exoPlayer.currentPosition
        // The value must stay inside the range, so a position past the duration is not applied.
        if (currentPosition <= duration) {
            if (currentPosition <= 0L) currentPosition = 0L
            binding.videoSlider.value = currentPosition.toFloat()
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)

        // Check if binding was initialized, else player might crash due to binding initializer
        if (this::binding.isInitialized) {
            binding.mediaTypeVideoBuffer.visibility =
                if (playbackState == Player.STATE_BUFFERING) View.VISIBLE else View.GONE
        }

        // Rewinds, stops and resets the slider so the next play starts from the beginning.
        if (playbackState == ExoPlayer.STATE_ENDED) {
            exoPlayer.seekTo(0)
            exoPlayer.playWhenReady = false
            binding.videoSlider.value = 0.0f
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        // The error icon is made visible even if the controls were faded out.
        binding.btnPlayVideo.setImageResource(R.drawable.play_error)
        binding.btnPlayVideo.visibility = View.VISIBLE
        binding.mediaTypeVideoBuffer.visibility = View.GONE
        Timber.e(error)
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {
        super.onIsLoadingChanged(isLoading)
        // Each time loading stops, the 3 s countdown to the slow fade starts.
        if (!isLoading) {
            countDownHideTimer.start()
        }
    }

    /**
     * For media at least as wide as tall the height becomes device width divided by the ratio,
     * e.g. 1080 px and 1.8 give 600; otherwise the width becomes device height times the ratio.
     * The same params object is mutated and returned, and null passes through.
     */
    private fun calculateCorrectHeight(
        lp: ViewGroup.LayoutParams?,
        mediaRatio: Float
    ): ViewGroup.LayoutParams? {
        val deviceWidth = Resources.getSystem().displayMetrics.widthPixels
        val deviceHeight = Resources.getSystem().displayMetrics.heightPixels

        if (mediaRatio >= 1.0) {
            lp?.height = (deviceWidth / mediaRatio).toInt()
        } else {
            lp?.width = (deviceHeight * mediaRatio).toInt()
        }
        return lp
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player is created in onAttach and stopped here together with the view.
        exoPlayer.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases after the view-level stop; the player cannot be used after this point.
        exoPlayer.release()
    }
}

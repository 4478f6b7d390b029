/*
 * Drives one shared ExoPlayer for the video rows of a feed. checkPostForVideo measures how much of
 * each visible video row shows inside the RecyclerView, and handleMostVisibleVideoViewHolder plays
 * the row that shows most if it is at least 50% visible, or pauses and resets. playVideo moves the
 * player's texture view from the previous holder to the new one. It saves the old position in
 * storedVideoProgress, keyed by URL, and seeks the new video to its saved position. The
 * Player.Listener callbacks toggle buffer spinners, loop short clips, and run a CountDownTimer
 * that moves the slider and counter. Audio focus and navigation go through the context, which must
 * implement both RequestAudioFocusListener and NavigationController, or construction throws
 * ClassCastException.
 */
package se.dorvivia.bandbond.ui.utils

import android.content.Context
import android.graphics.Rect
import android.net.Uri
import android.os.CountDownTimer
import android.view.TextureView
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory

import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.ui.MainActivity
import se.dorvivia.bandbond.ui.interfaces.NavigationController
import se.dorvivia.bandbond.ui.interfaces.RequestAudioFocusListener
import se.dorvivia.bandbond.ui.interfaces.VideoViewHolder
import se.dorvivia.bandbond.ui.viewholders.PostMediaTypeVideoViewHolder
import se.dorvivia.bandbond.utils.getOriginalVideoPath

import timber.log.Timber

/**
 * Registers itself as a listener on its own player in init, so every player event returns to this
 * instance; showErrorMessage is only called when audio focus is refused.
 */
class VideoPlayerUtil(
    private val context: Context,
    private val showErrorMessage: (message: String) -> Unit
) : Player.Listener {

    /**
     * The holder whose texture view currently shows the player; playVideo and pauseVideo compare
     * against it to decide whether a call targets the active row.
     */
    internal var currentVideoViewHolder: PostMediaTypeVideoViewHolder? = null
    /**
     * After the switch path of playVideo this equals currentVideoViewHolder; the next switch uses
     * it to detach the player, save its position and show its thumbnail again.
     */
    private var previousVideoViewHolder: PostMediaTypeVideoViewHolder? = null
    /**
     * Spinner toggled by onPlayerStateChanged in preference to the current holder's own buffer;
     * set by both playVideo and playPreviewVideo.
     */
    private var buffer: ProgressBar? = null
    /**
     * Only set by playPreviewVideo, and hidden once playback actually starts.
     */
    private var thumbnail: ImageView? = null
    internal val exoPlayer: SimpleExoPlayer = SimpleExoPlayer.Builder(context).build()
    private val requestAudioFocusListener: RequestAudioFocusListener =
        (context as RequestAudioFocusListener)
    private val navigationController: NavigationController = (context as NavigationController)

    private val dataSourceFactory: DataSource.Factory = DefaultDataSourceFactory(
        this.context, "Bandbond"
    )
    /**
     * Last position in milliseconds per video URL; a null URL is never stored, and an ended video
     * is stored as 0 so it restarts.
     */
    private val storedVideoProgress = mutableMapOf<String, Long>()

    /**
     * While true, updateProgressBar leaves the slider alone so a drag is not overwritten, but the
     * time counter still updates.
     */
    var dragging: Boolean = false
    /**
     * Mirrors the last value passed to onIsPlayingChanged rather than querying the player.
     */
    private var isVideoPlaying = false
    private var codeDone: Boolean = true     // tell us does the code done with last function
    /**
     * playVideo only starts playback when this or force is true; pauseVideo shows the play button
     * only when this is false.
     */
    var autoPlay: Boolean = false
    private var neverAutoPlayValue: Boolean = false
    /**
     * Setting true also clears autoPlay; setting false leaves autoPlay unchanged.
     */
    var neverAutoPlay: Boolean
        get() = neverAutoPlayValue
        set(neverAutoPlaySetting) {
            neverAutoPlayValue = neverAutoPlaySetting
            if (neverAutoPlaySetting) {
                autoPlay = false
            }
       }

    /**
     * Assigned by createTimer; release checks isInitialized before cancelling it.
     */
    internal lateinit var countDownTimer: CountDownTimer

    init {
        exoPlayer.addListener(this)
    }

    /**
     * When we come back to the app, we need to continue playing the video where we left.
     */
    fun onResume() {
        // Passes force = false, so playback only resumes if autoPlay is on.
        currentVideoViewHolder?.let { playVideo(it, false) }
    }

    /**
     * Method to check Posts that have video in RecyclerView, and handle play/pause video rows.
     */
    fun checkPostForVideo(recyclerView: RecyclerView?) {
        if (recyclerView == null) {
            return
        }
        codeDone = false

        // Assumes a LinearLayoutManager: another type throws ClassCastException, and a missing one
        // fails at the !! below.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
        val firstVisibleItem = layoutManager!!.findFirstVisibleItemPosition()
        val lastVisibleItem: Int = layoutManager.findLastVisibleItemPosition()
        val rectDecor: Rect = Rect()
        val rectVideoView: Rect = Rect()

        // The list's on-screen rectangle is the reference for every row's visible share.
        recyclerView.getGlobalVisibleRect(rectDecor)

        val mostPercentage: MutableList<Pair<Int, Float>> = mutableListOf()

        for (currentPosition in firstVisibleItem..lastVisibleItem) {
            val view: View = layoutManager.findViewByPosition(currentPosition) ?: continue
            // Rows of zero height are skipped, since the height is the divisor below.
            if (view.height <= 0) continue

            // Rows with no on-screen part are skipped.
            if (!view.getGlobalVisibleRect(rectVideoView)) continue

            // Example: list spans 0 to 1000, a 400-high row is clipped to 800 to 1000, so bottom
            // >= 1000 and (1000 - 800) / 400 = 0.5; a row clipped to 0 to 100 at the top gives
            // (100 - 0) / 400 = 0.25.
            val visibleHeightPercentage =
                if (rectVideoView.bottom >= rectDecor.bottom) {
                    (rectDecor.bottom - rectVideoView.top).toFloat() / view.height.toFloat()
                } else {
                    (rectVideoView.bottom - rectDecor.top).toFloat() / view.height.toFloat()
                }.coerceAtMost(1F)

            // find what is on the current position
            val currentVideoViewHolder =
                recyclerView.findViewHolderForAdapterPosition(currentPosition)

            // Only rows whose holder is a VideoViewHolder with hasVideo are candidates, stored as
            // position and percent from 0 to 100.
            if (currentVideoViewHolder != null && currentVideoViewHolder is VideoViewHolder &&
                currentVideoViewHolder.hasVideo
            ) {
                mostPercentage.add(Pair(currentPosition, visibleHeightPercentage * 100))
            }
        }

        handleMostVisibleVideoViewHolder(mostPercentage, recyclerView)
    }

    /**
     * Method to get most visible VideoViewHolder and handle Pause/Play of the [PostMediaTypeVideoViewHolder]
     */
    private fun handleMostVisibleVideoViewHolder(
        mostPercentagePos: List<Pair<Int, Float>>,
        recyclerView: RecyclerView
    ) {
        // An empty list gives null and leads to pauseAndReset; on a tie maxByOrNull keeps the
        // first, which is the topmost position.
        val maxPercentageAndPosition = mostPercentagePos
            .maxByOrNull { it.second }

        if (maxPercentageAndPosition != null) {
            // The holder was found at this position in the same pass, which is what the !! relies
            // on.
            val targetVideoViewHolder =
                recyclerView.findViewHolderForAdapterPosition(
                    maxPercentageAndPosition.first
                )!!

            if (targetVideoViewHolder is VideoViewHolder && targetVideoViewHolder.hasVideo) {
                val targetViewHolder =
                    (targetVideoViewHolder as VideoViewHolder).getCurrentVideoView()

                if (targetViewHolder != null) {
                    // play the video that is more than the % , pause the one that is not more than the %
                    if (maxPercentageAndPosition.second >= 50f) {
                        // more than 50% so play that video!
                        if (targetViewHolder != currentVideoViewHolder && isVideoPlaying) {
                            // The old active video is paused before the more visible one takes
                            // over.
                            currentVideoViewHolder?.let { pauseVideo(it) }
                        }

                        targetViewHolder.mediaTypeModel?.let { mediaTypeModel ->
                            if (!mediaTypeModel.manuallyPaused) {
                                playVideo(targetViewHolder, false)
                            }
                        }
                    } else {
                        // less than 50% so pause the current video!
                        if (targetViewHolder == currentVideoViewHolder && isVideoPlaying) {
                            pauseVideo(targetViewHolder)
                        }
                    }
                } else {
                    // no video view to play, reset the current video!
                    pauseAndReset()
                }

                codeDone = true
            }
        } else {
            // this post don't have video!
            pauseAndReset()
            codeDone = true
        }
    }

    /**
     * Method to do volume on click, to open or to cancel sound.
     */
    fun volumeClick(videoViewHolder: PostMediaTypeVideoViewHolder) {
        // The icon is brought to full opacity on every tap.
        videoViewHolder.volumeController.alpha = 1F
        // Unmuting goes through requireAudioFocus, so the volume rises only if focus is granted.
        if (exoPlayer.volume <= 0f) {
            requireAudioFocus()
            videoViewHolder.volumeController
                .setImageResource(R.drawable.volume_on)
        } else {
            // Muting also records the choice and gives focus back.
            exoPlayer.volume = 0f
            setUserVolume(false)
            requestAudioFocusListener.abandonAudioFocus()
            videoViewHolder.volumeController
                .setImageResource(R.drawable.volume_off)
        }
    }

    /**
     * Method to require audio focus.
     */
    private fun requireAudioFocus() {
        // Granted focus sets full volume; refusal shows an error and leaves the volume unchanged.
        if (this.requestAudioFocusListener.requestAudioFocus()) {
            setUserVolume(true)
            exoPlayer.volume = 1f
        } else {
            showErrorMessage.invoke("Could not require audio focus")
        }
    }

    /**
     * Method to store the user's volume state in [MainActivity].
     */
    private fun setUserVolume(hasVolume: Boolean) {
        // Only saved when the context is MainActivity; playVideo reads it to start muted or
        // unmuted.
        if (context is MainActivity) {
            context.userVolumeState = hasVolume
        }
    }

    /**
     * Method to start playing chosen [PostMediaTypeVideoViewHolder].
     */
    fun playVideo(videoViewHolder: PostMediaTypeVideoViewHolder, force: Boolean) {
        // Same holder: resume without re-preparing the source.
        if (currentVideoViewHolder == videoViewHolder) {
            if (!isVideoPlaying) {
                videoViewHolder.mediaTypeModel?.let { video ->
                    val storedCurrentPosition = storedVideoProgress[currentVideoViewHolder?.mediaTypeModel?.url] ?: 0L

                    // Set video
                    videoViewHolder.playerTextureView.player = exoPlayer

                    // If video is at the end, then reset to beginning
                    video.metadata?.duration?.let {
                        // Example: duration 12 is multiplied to 12000, so a stored position of
                        // 12000 ms seeks to 0; the stored map entry itself is not changed.
                        if (storedCurrentPosition >= it.times(1000)) {
                            exoPlayer.seekTo(0)
                        }
                    }
                }
                exoPlayer.playWhenReady = autoPlay || force
            }
            return
        }

        // Switch path: a different holder becomes active.
        currentVideoViewHolder = videoViewHolder
        buffer = videoViewHolder.buffer

        previousVideoViewHolder?.let { viewHolder ->
            viewHolder.hideAllFast()
            viewHolder.countDownTimer?.cancel()
            viewHolder.hintTimer?.cancel()
            viewHolder.sliderController?.value = 0f

            // Saved here, before the seekTo(0) and prepare below, while currentPosition still
            // belongs to the old video; otherwise 0 would be stored.
            viewHolder.mediaTypeModel?.let { video ->
                storeOldVideoProgress(video.url, exoPlayer.currentPosition)
            }

            viewHolder.videoThumbnail.visibility = View.VISIBLE

            // A forced switch shows the play button on the row that lost the player.
            if (force) viewHolder.playController.visibility = View.VISIBLE
        }

        // The start volume follows the user's saved choice: unmuted only with audio focus,
        // otherwise 0.
        if (context is MainActivity && context.userVolumeState) {
            requireAudioFocus()
            currentVideoViewHolder
                ?.volumeController?.setImageResource(R.drawable.volume_on)
        } else {
            exoPlayer.volume = 0f
            currentVideoViewHolder
                ?.volumeController?.setImageResource(R.drawable.volume_off)
        }

        // Playback stops before the source is replaced.
        exoPlayer.playWhenReady = false
        exoPlayer.seekTo(0)

        // With no model the switch stops here: the player is not attached and
        // previousVideoViewHolder is not updated.
        videoViewHolder.mediaTypeModel?.let {
            if (force) {
                videoViewHolder.inView()
            }

            // Detach from the old view before attaching to the new one, so only one view renders
            // the shared player.
            previousVideoViewHolder?.playerTextureView?.player = null
            currentVideoViewHolder?.playerTextureView?.player = exoPlayer

            prepareVideo(it.url)

            videoViewHolder.buffer.visibility = View.VISIBLE

            // Resume from the saved position for this URL, or from 0 if none is saved.
            exoPlayer.seekTo(storedVideoProgress[currentVideoViewHolder?.mediaTypeModel?.url] ?: 0L)
            exoPlayer.playWhenReady = autoPlay || force
            // Both fields now point to the same holder until the next switch.
            previousVideoViewHolder = currentVideoViewHolder
            previousVideoViewHolder?.inView()

            // Open the current video in fullscreen at its current position
            currentVideoViewHolder?.fullScreenController?.setOnClickListener {
                // The URL and position are read at click time; a missing URL is sent as an empty
                // string and a missing aspect ratio as 1.
                navigationController.navigateToFullscreenVideo(
                    currentVideoViewHolder?.mediaTypeModel?.url ?: "",
                    exoPlayer.currentPosition,
                    currentVideoViewHolder?.mediaTypeModel?.metadata?.aspectRatio ?: 1F
                )
            }
        }
    }

    /**
     * The URL goes through getOriginalVideoPath before parsing; prepare is called with
     * resetPosition false and resetState true.
     */
    private fun prepareVideo(url: String?) {
        val videoSource = ProgressiveMediaSource
            .Factory(dataSourceFactory)
            .createMediaSource(MediaItem.fromUri(Uri.parse(getOriginalVideoPath(url))))

        exoPlayer.prepare(
            videoSource,
            false,
            true
        )
    }

    /**
     * Method to start playing a preview video.
     */
    fun playPreviewVideo(
        textureView: TextureView,
        videoUrl: String?,
        previewBuffer: ProgressBar,
        thumbnailImage: ImageView
    ) {
        // Preview playback skips the holder fields and binds directly to the given texture view,
        // starting as soon as the player is ready.
        buffer = previewBuffer
        thumbnail = thumbnailImage
        exoPlayer.setVideoTextureView(textureView)

        exoPlayer.seekTo(0)
        exoPlayer.playWhenReady = true

        prepareVideo(videoUrl)
        // Require audio focus for preview video
        requireAudioFocus()
    }

    /**
     * Method to store old video progress.
     */
    private fun storeOldVideoProgress(itemId: String?, currentPosition: Long) {
        // A null URL is ignored, so videos without a URL never keep progress.
        if (itemId != null) {
            storedVideoProgress[itemId] = currentPosition
        }
    }

    /**
     * Method to call [VideoPlayerUtil.pauseVideo()]
     */
    fun pauseVideo(videoViewHolder: PostMediaTypeVideoViewHolder?) {
        // Pauses only when the given holder is the active one; null or any other holder does
        // nothing.
        if (currentVideoViewHolder != null && videoViewHolder == currentVideoViewHolder) {
            this.pauseVideo()
        }
    }

    /**
     * Method to pause videoViewHolder.
     */
    fun pauseVideo() {
        // isVideoPlaying is not changed here; it follows later through onIsPlayingChanged.
        exoPlayer.playWhenReady = false
        // Store last video position
        currentVideoViewHolder?.let { videoViewHolder ->
            storeOldVideoProgress(
                videoViewHolder.mediaTypeModel?.url,
                exoPlayer.currentPosition
            )
            videoViewHolder.videoThumbnail.visibility = View.VISIBLE
            if (!autoPlay) videoViewHolder.playController.visibility = View.VISIBLE
        }
        requestAudioFocusListener.abandonAudioFocus()
    }

    /**
     * Method to set default settings
     */
    private fun pauseAndReset() {
        // After both fields are cleared, the next playVideo call takes the switch path and
        // prepares the source again.
        pauseVideo()
        currentVideoViewHolder?.let {
            it.videoThumbnail.visibility = View.VISIBLE
        }

        previousVideoViewHolder?.let {
            it.videoThumbnail.visibility = View.VISIBLE
        }

        currentVideoViewHolder = null
        previousVideoViewHolder = null
    }

    /**
     * Player.Listener override to handle different [exoPlayer] actions.
     */
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        super.onPlayerStateChanged(playWhenReady, playbackState)
        // The preview or row buffer set last wins over the current holder's own spinner.
        val viewToMakeVisibleOrGone =
            buffer ?: currentVideoViewHolder?.buffer

        viewToMakeVisibleOrGone?.visibility = if (playbackState == Player.STATE_BUFFERING) {
            View.VISIBLE
        } else {
            View.GONE
        }

        when (playbackState) {
            // Stores 0 and rewinds, so the next play starts from the beginning.
            Player.STATE_ENDED -> {
                storeOldVideoProgress(
                    currentVideoViewHolder?.mediaTypeModel?.url, 0L
                )
                exoPlayer.seekTo(0)
                exoPlayer.playWhenReady = false
                currentVideoViewHolder?.sliderController?.value = 0f
                isVideoPlaying = false
            }
        }
    }

    /**
     * Player.Listener override when [exoPlayer] encounters error.
     */
    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        currentVideoViewHolder?.playController?.setImageResource(R.drawable.play_error)
        currentVideoViewHolder?.playController?.visibility = View.VISIBLE
        Timber.e(error)
    }

    /**
     * Player.Listener override to handle different [exoPlayer] actions.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        Timber.d("is playing : $isPlaying")
        super.onIsPlayingChanged(isPlaying)
        if (isPlaying) {
            // Clips shorter than 20000 ms (20 s) loop; longer ones stop at the end.
            if (exoPlayer.contentDuration < 20000L) {
                exoPlayer.repeatMode = Player.REPEAT_MODE_ONE // Repeat video
            } else {
                exoPlayer.repeatMode = Player.REPEAT_MODE_OFF
            }
            currentVideoViewHolder?.videoThumbnail?.visibility = View.GONE
            if (exoPlayer.volume > 0f) {
                // Focus is requested again only when sound is audible.
                requestAudioFocusListener.requestAudioFocus()
            }
            thumbnail?.visibility = View.GONE
        }
        isVideoPlaying = isPlaying

        if (isVideoPlaying) {
            currentVideoViewHolder?.playController?.setImageResource(R.drawable.pause)
            //Seek Bar
            setSlider()

            // The timer covers the remaining time; for example duration 30000 and position 12000
            // give an 18000 ms timer.
            createTimer(exoPlayer.contentDuration - exoPlayer.currentPosition)
            countDownTimer.start()

        } else {
            currentVideoViewHolder?.playController?.setImageResource(R.drawable.play)
            countDownTimer.cancel()
        }
    }

    private fun setSlider() {
        var durationLong: Float = exoPlayer.contentDuration.toFloat()

        // A zero or negative duration becomes 0.1 so the slider range is never empty.
        if (durationLong <= 0) durationLong = 0.1f

        currentVideoViewHolder?.sliderController?.valueFrom = 0f;
        currentVideoViewHolder?.sliderController?.valueTo = durationLong;

        //first time positions
        var currentPosition = exoPlayer.currentPosition
        // A position past the range leaves the slider value untouched.
        if (currentPosition > durationLong) return
        if (currentPosition <= 0) currentPosition = 0
        currentVideoViewHolder?.sliderController?.value = currentPosition.toFloat()
    }

    internal fun createTimer(durationMillis: Long) {
        // Ticks every 50 ms; onFinish starts a full-length timer again so the slider keeps moving
        // through looped playback.
        countDownTimer = object : CountDownTimer(durationMillis, 50) {
            override fun onTick(millisUntilFinished: Long) {
                updateProgressBar()
            }

            override fun onFinish() {
                countDownTimer.cancel()
                currentVideoViewHolder?.sliderController?.value = 0f;
                createTimer(exoPlayer.contentDuration)
                countDownTimer.start()
            }
        }
    }

    internal fun updateProgressBar() {
        var currentPosition = exoPlayer.currentPosition.toFloat()
        // Only updates the slider when the user is not dragging and the position is within the
        // duration; negative positions are clamped to 0.
        if (!dragging && currentPosition <= exoPlayer.contentDuration) {
            if (currentPosition < 0) currentPosition = 0f
            if (currentPosition <= exoPlayer.contentDuration) {
                currentVideoViewHolder?.sliderController?.value = currentPosition
            } else {
                currentVideoViewHolder?.sliderController?.value = 0f
            }
        }
        //counter
        currentVideoViewHolder?.textCounter?.text = millisToTimeString(currentPosition.toLong())
    }

    /**
     * The player stays reusable after stop, while release ends it for good.
     */
    fun stop() {
        exoPlayer.stop()
        requestAudioFocusListener.abandonAudioFocus()
    }

    fun release() {
        // Cancels the timer only if createTimer has run at least once.
        if (::countDownTimer.isInitialized) countDownTimer.cancel()
        exoPlayer.release()
    }

    fun seek(milli: Float) {
        // Fractions of a millisecond are dropped by toLong.
        exoPlayer.seekTo(milli.toLong())
    }

    /**
     * Volume is only ever set to 0 or 1 here, so any positive value means sound is on.
     */
    fun hasVolume(): Boolean = exoPlayer.volume > 0f
}

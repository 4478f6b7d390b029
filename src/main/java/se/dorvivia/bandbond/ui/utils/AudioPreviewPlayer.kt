/*
 * Drives a song preview widget with an ExoPlayer instance. prepareNewSource loads a URL and the
 * song labels, then play and pause toggle playWhenReady and swap the icons. The player's callbacks
 * show or hide the buffering spinner, rewind at the end of a track, and start or stop a Handler
 * loop that advances the progress bar every 100 ms while audio plays. Playing state and error
 * messages are published as LiveData. prepareNewSource must run before play, and releasePlayer
 * ends the instance's use.
 */
package se.dorvivia.bandbond.ui.utils

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.firebase.crashlytics.FirebaseCrashlytics
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.domain.models.SongPreview
import se.dorvivia.bandbond.databinding.ViewPreviewPlayerBinding

class AudioPreviewPlayer(private val context: Context, playerLayout: ViewPreviewPlayerBinding) : Player.Listener {

    private val progressBar: ProgressBar = playerLayout.playerProgressBar
    private val buffer: ProgressBar = playerLayout.playerBuffer
    private val playController: ImageView = playerLayout.playerController
    private val imageSpotify: ImageView = playerLayout.imgSpotify
    private val clickAreaSpotify: View = playerLayout.clickAreaSpotify
    private val bandNameView: TextView = playerLayout.playerBandName
    private val songNameView: TextView = playerLayout.playerSongName

    /**
     * URL of the source currently loaded into the player, used to skip preparing the same URL
     * twice.
     */
    private var preparedSong: String? = null
    private val delayTimer: Long = 100
    private val handler = Handler()

    private val exoPlayer: SimpleExoPlayer

    /**
     * Elapsed milliseconds counted by timer ticks rather than read from the player's position.
     */
    private var currentProgress = 0

    private val _statePlaying: MutableLiveData<Boolean> = MutableLiveData(false)
    val statePlaying: LiveData<Boolean> = _statePlaying

    private val _stateStopped: MutableLiveData<Boolean> = MutableLiveData(false)
    val stateStopped: LiveData<Boolean> = _stateStopped

    private val _error: MutableLiveData<String?> = MutableLiveData(null)
    val error: LiveData<String?> = _error

    /**
     * Set only while playback is requested, so buffering that happens while paused does not show
     * the spinner.
     */
    private var shouldBuffer = false

    init {
        // Progress is in milliseconds, so with 100 ms ticks the bar fills after 300 ticks.
        progressBar.max = 30000 // 30 sec
        // The playing state starts false, so the view first shows the white logo and the play
        // icon.
        imageSpotify.setImageResource(if (_statePlaying.value == true) R.drawable.spotify_green else R.drawable.spotify_white)
        playController.setImageResource(if (_statePlaying.value == true) R.drawable.pause else R.drawable.play)

        exoPlayer = SimpleExoPlayer.Builder(context).build()
        exoPlayer.addListener(this)
    }

    fun prepareNewSource(bandName: String, songPreview: SongPreview) {
        // The rewind runs before the URL check, so even a blank or repeated URL restarts the
        // preview from zero.
        currentProgress = 0
        progressBar.progress = 0
        exoPlayer.seekTo(0)

        val url = songPreview.url
        // An early return here leaves the band and song labels showing the previous values.
        if (url.isNullOrBlank() || url == preparedSong) {
            return
        }
        val dataSourceFactory =
            DefaultDataSourceFactory(context, Util.getUserAgent(context, context.getString(R.string.app_name)))
        val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse(url)))
        // Recorded before prepare so the next call with this URL returns early.
        preparedSong = url
        exoPlayer.prepare(mediaSource)
        bandNameView.text = bandName
        songNameView.text = songPreview.title
    }

    fun play() {
        shouldBuffer = true
        exoPlayer.playWhenReady = true
        imageSpotify.setImageResource(R.drawable.spotify_green)
        playController.setImageResource(R.drawable.pause)
    }

    fun pause() {
        shouldBuffer = false
        exoPlayer.playWhenReady = false
        imageSpotify.setImageResource(R.drawable.spotify_white)
        playController.setImageResource(R.drawable.play)
    }

    fun releasePlayer() {
        // Removing the callback stops progressAction from re-posting itself after the player is
        // gone.
        handler.removeCallbacks(progressAction)
        exoPlayer.release()
    }

    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        // postValue lets the message reach observers even when this callback runs off the main
        // thread.
        _error.postValue(error.message)
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        super.onPlayerStateChanged(playWhenReady, playbackState)

        when (playbackState) {
            Player.STATE_BUFFERING -> if (shouldBuffer) buffer(true)
            Player.STATE_READY -> buffer(false)
            Player.STATE_ENDED -> {
                _stateStopped.postValue(false)
                // resetPlayer calls pause, which clears playWhenReady, so
                // onIsPlayingChanged(false) also stops the progress loop.
                resetPlayer()
                buffer(false)
            }
            Player.STATE_IDLE -> buffer(false)
        }
    }

    private fun buffer(isBuffering: Boolean) {
        buffer.visibility = if (isBuffering) View.VISIBLE else View.GONE
    }

    private fun resetPlayer() {
        pause()
        currentProgress = 0
        progressBar.progress = 0
        exoPlayer.seekTo(0)
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)

        if (isPlaying) {
            playController.setImageResource(R.drawable.pause)
            // The first tick comes after 100 ms, and progressAction then schedules every later
            // tick itself.
            handler.postDelayed(progressAction, delayTimer)
        } else {
            // Stopping the loop keeps currentProgress, so a resumed preview continues from the
            // same bar position.
            handler.removeCallbacks(progressAction)
            playController.setImageResource(R.drawable.play)
        }

        _statePlaying.postValue(isPlaying)
    }

    /**
     * Each run re-posts itself, so one post keeps the loop running until removeCallbacks is
     * called.
     */
    private val progressAction = object : Runnable {
        override fun run() {
            updateProgressBar()
            handler.postDelayed(this, delayTimer)
        }
    }

    fun updateProgressBar() {
        // For example, after 25 ticks currentProgress is 2500, a twelfth of the 30000 maximum.
        currentProgress += delayTimer.toInt()
        progressBar.progress = currentProgress
    }

    fun setupSpotifyLink(context: Context, songPreview: SongPreview) {
        // The installed check runs once, when the link is set up, and the click listener uses that
        // captured result.
        var spotifyInstalled: Boolean
        val packageManager = context.packageManager
        spotifyInstalled = try {
            packageManager.getPackageInfo("com.spotify.music", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
        clickAreaSpotify.setOnClickListener { view: View ->
            try {
                if (spotifyInstalled) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(songPreview.spotifyUri)
                    // The referrer extra carries this app's package name in an android-app URI.
                    intent.putExtra(Intent.EXTRA_REFERRER, Uri.parse("android-app://${context.packageName}"))
                    context.startActivity(intent)
                } else {
                    val spotifyUrl = songPreview.spotifyUrl
                    val intent = CustomTabsIntent.Builder().build()
                    // Without the app, the web URL opens in a Custom Tab.
                    intent.launchUrl(context, Uri.parse(spotifyUrl))
                }
            } catch (e: Exception) {
                // Any failure while launching is recorded in Crashlytics and shown to the user as
                // a short toast.
                FirebaseCrashlytics.getInstance().recordException(e)
                Toast.makeText(context, "Unknown error loading spotify link", Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun lowerVolume() {
        // Halves the playback volume, and resetVolume returns it to full.
        exoPlayer.volume = .5f
    }

    fun resetVolume() {
        exoPlayer.volume = 1f
    }

}

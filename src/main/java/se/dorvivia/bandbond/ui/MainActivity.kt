/*
 * Hosts the app's main screen and ties together a view model, a navigation helper and an audio
 * preview player, implementing the player, navigation and audio-focus interfaces that other
 * screens call. Links from the launch intent, later intents or internal calls are stored in the
 * view model. They are followed only once user data is loaded and the view model reports headers,
 * either when navigation reaches the my-feed destination or when user data arrives. Play and pause
 * requests flow from view model LiveData through an audio focus request to the player, and the
 * player's state flows back into the view model. The two local broadcast receivers and the
 * destination listener are registered in onResume and removed in onPause.
 */
package se.dorvivia.bandbond.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.drawable.Drawable
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import net.gotev.uploadservice.data.UploadInfo
import net.gotev.uploadservice.network.ServerResponse
import net.gotev.uploadservice.observer.request.RequestObserver
import net.gotev.uploadservice.observer.request.RequestObserverDelegate
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.databinding.ActivityMainBinding
import se.dorvivia.bandbond.ui.interfaces.NavigationController
import se.dorvivia.bandbond.ui.interfaces.PreviewPlayerViewController
import se.dorvivia.bandbond.ui.interfaces.RequestAudioFocusListener
import se.dorvivia.bandbond.ui.main.newpost.NewPostStorage
import se.dorvivia.bandbond.ui.utils.AudioPreviewPlayer
import se.dorvivia.bandbond.ui.utils.GlideApp
import se.dorvivia.bandbond.ui.utils.NavStateUtil
import se.dorvivia.bandbond.utils.dpToPx
import se.dorvivia.bandbond.utils.getOriginalImagePath
import timber.log.Timber

/**
 * Receivers, listeners, the player and the navigation helper are all created in onCreate, so
 * lifecycle callbacks and interface methods depend on it having run. hidePlayer and
 * setSearchItemVisible check isInitialized so that they can be called before that point.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), PreviewPlayerViewController,
    NavigationController,
    RequestAudioFocusListener {
    /**
     * Holds the app state string, user data, playback state and the stored navigation link that
     * this activity observes and reads.
     */
    private val viewModel: MainActivityViewModel by viewModels()

    private lateinit var binding: ActivityMainBinding

    /**
     * Both receivers are created in onCreate and registered with LocalBroadcastManager in
     * onResume, then unregistered in onPause, so they react only while the activity is in the
     * foreground.
     */
    private lateinit var fcmTokenReceiver: BroadcastReceiver
    private lateinit var activitiesReceiver: BroadcastReceiver

    /**
     * Follows a stored link whenever navigation reaches the my-feed destination. It is attached in
     * onResume and detached in onPause.
     */
    private lateinit var navListener: NavController.OnDestinationChangedListener
    private lateinit var lbManager: LocalBroadcastManager
    private lateinit var afChangeListener: AudioManager.OnAudioFocusChangeListener
    private lateinit var player: AudioPreviewPlayer

    private lateinit var navStateUtil: NavStateUtil

    /**
     * Set when an API 26+ focus request is delayed. A later AUDIOFOCUS_GAIN then clears it and
     * starts playback.
     */
    private var playbackDelayed = false
    /**
     * Set on a transient focus loss so that the next gain resumes playback. A permanent loss
     * clears it.
     */
    private var resumeOnFocusGain = false
    /**
     * Guards the focus flags, which are written both by the focus change listener and by
     * requestAudioFocus.
     */
    private val focusLock = Any()
    private lateinit var playbackAttributes: AudioAttributes
    private lateinit var focusRequest: AudioFocusRequest
    /**
     * Uses the looper of the thread that constructs the activity, and is passed to the focus
     * request so that API 26+ focus callbacks are delivered on that thread.
     */
    private val handler = Handler()
    private var playbackNowAuthorized = false
    /**
     * Resting translationY of the player view, captured in onCreate. movePlayerUp offsets from
     * this value and resetPlayerPosition restores it.
     */
    private var playerTranslationY: Float = 0F

    /**
     * True when a link was ready but the view model had no headers yet. The next non-null user
     * data retries navigateIfLink once and then clears this flag.
     */
    private var waitOpenLink = false
    private lateinit var audioManager: AudioManager
    /**
     * Read from the launch intent only on a fresh start, so after recreation it stays false. When
     * the state becomes main, its negation is passed to getUserData.
     */
    private var hasProfile = false
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Injected by Hilt. The upload observer unlocks it when the upload with a matching id
     * finishes, and clears all its states only on success.
     */
    @Inject
    lateinit var newPostStorage: NewPostStorage


    /**
     * Order matters here. The theme is set before super.onCreate, the binding must exist before
     * the player is built on its playerView, and the focus listener and attributes must exist
     * before createFocusRequest reads them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        viewModel.resetBandFetch()

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (savedInstanceState == null) {
            // Save information if user already have profile -> Should not go to landing page!
            hasProfile = intent.extras?.getBoolean("hasUserProfile") ?: false
        }

        navStateUtil = NavStateUtil(this)

        player = AudioPreviewPlayer(this, binding.playerView)
        playerTranslationY = binding.playerView.root.translationY
        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager

        // The listener and the attributes come first because the API 26+ focus request is built
        // from both.
        createAudioFocusChangeListener()
        createPlaybackAttributes()
        createFocusRequest()

        initObservers()
        initClickListeners()

        // Check for custom appUrl extra, or intent link!
        var appUrl: Any? = intent?.extras?.get("appUrl") ?: intent?.data?.toString()
        // The appUrl extra takes precedence over the data URI. The fallback applies only when the
        // extra is absent or null, and handleNavigationLink ignores any value that is not a
        // String.
        handleNavigationLink(appUrl, null)

        // When we get address from outside app!
        if (intent.action == Intent.ACTION_VIEW && (intent.data.toString()
                .startsWith("bandbond", true) || intent.data.toString()
                .startsWith("https://app.example"))
        ) {
            // For a VIEW intent whose data begins with either prefix (the first one is matched
            // case-insensitively), the data URI is passed to handleNavigationLink a second time.
            appUrl = intent?.data?.toString()
            handleNavigationLink(appUrl, null)
        }

        navListener = NavController.OnDestinationChangedListener { _, destination, _ ->
            // Navigate to link
            if (destination.id == R.id.navigation_my_feed) {
                navigateIfLink()
            }
        }

        lbManager = LocalBroadcastManager.getInstance(this)

        // A broadcast that carries a token registers that token directly. A broadcast without one
        // makes the activity fetch the current token from FirebaseMessaging instead.
        fcmTokenReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val fcmToken = intent?.getStringExtra("token")
                fcmToken?.let {
                    viewModel.registerFCMToken(it)
                } ?: fetchFirebaseToken()
            }
        }

        // Any broadcast with this action only asks the view model to check for new activities. The
        // intent's content is ignored.
        activitiesReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                viewModel.checkForNewActivities()
            }
        }

        // Runs on every onCreate, including after recreation, so leftover files are removed even
        // when the activity is restored.
        clearOldImageFiles()
        setUploadListener()
    }

    /**
     * Observes upload events for the lifetime of this activity. The trailing lambda limits
     * callbacks to the upload whose id equals newPostStorage.id, so every other upload is ignored.
     * On error the storage is unlocked but its states are kept, and the exception is recorded in
     * Crashlytics.
     */
    private fun setUploadListener() {
        RequestObserver(this, this, object : RequestObserverDelegate {
            override fun onProgress(context: Context, uploadInfo: UploadInfo) {}

            override fun onSuccess(
                context: Context,
                uploadInfo: UploadInfo,
                serverResponse: ServerResponse,
            ) {
                Toast.makeText(context, "Upload success", Toast.LENGTH_SHORT).show()
                newPostStorage.isLocked = false
                newPostStorage.clearAllStates()
            }

            override fun onError(context: Context, uploadInfo: UploadInfo, exception: Throwable) {
                Toast.makeText(context, "Upload failed", Toast.LENGTH_SHORT).show()
                FirebaseCrashlytics.getInstance().recordException(exception)
                newPostStorage.isLocked = false
            }

            override fun onCompleted(context: Context, uploadInfo: UploadInfo) {}

            // Uploads that finished while nothing was observing do not reach the unlock in
            // onSuccess or onError.
            override fun onCompletedWhileNotObserving() {}

        }) { uploadInfo -> uploadInfo.uploadId == newPostStorage.id }
    }

    /**
     * Deletes only files that sit directly in filesDir and whose names start with new_post or end
     * with .jpg. Subdirectories are not walked, delete results are ignored, and a null listFiles
     * result counts as no files.
     */
    private fun clearOldImageFiles() {
        val filesDir = filesDir
        if (filesDir.exists() && filesDir.isDirectory) {
            val files = filesDir.listFiles()
            if (files != null) {
                for (file in files) {
                    if (file.name.startsWith("new_post") || file.name.endsWith(".jpg")) {
                        file.delete()
                    }
                }
            }
        }
    }

    /**
     * Re-registers both receivers and the destination listener each time the activity returns to
     * the foreground. onPause removes all three, which keeps registrations balanced.
     */
    override fun onResume() {
        super.onResume()
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(fcmTokenReceiver, IntentFilter().apply {
                addAction("com.droid.bandbond.UPDATE_FCM")
            })
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(activitiesReceiver, IntentFilter().apply {
                addAction("com.droid.bandbond.CHECK_NEW_ACTIVITIES")
            })
        navStateUtil.navController.addOnDestinationChangedListener(navListener)
    }

    /**
     * A new intent reuses this instance. Its link is stored and followed immediately if conditions
     * allow, without the VIEW prefix check that onCreate performs.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val appUrl = intent?.extras?.get("appUrl") ?: intent?.data?.toString()
        handleNavigationLink(appUrl, null)
        navigateIfLink()
    }

    /**
     * The toolbar menu is configured from the current app state, defaulting to landing while the
     * state has no value yet.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main_toolbar_menu, menu)
        navStateUtil.setToolbarMenuByState(viewModel.state.value ?: "landing")
        return true
    }

    /**
     * Clicks on a menu item's action view do not reach onOptionsItemSelected on their own. The
     * avatar's view is therefore wired to it each time the menu is prepared.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val menuItem = menu.findItem(R.id.userAvatar)
        menuItem?.actionView?.setOnClickListener { _ ->
            onOptionsItemSelected(menuItem)
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.eventSearch -> {
                navStateUtil.searchEventsScreen()
                true
            }
            R.id.userAvatar -> {
                navStateUtil.navigateToPersonalProfile()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * On API 26+, a gain starts the player only if playback was delayed or paused by a transient
     * loss; below 26, every gain restarts it. A permanent loss clears both flags and pauses, and
     * ducking only lowers the volume. Example: a transient loss during playback sets
     * resumeOnFocusGain and pauses; the following gain clears the flag, resets the volume and
     * plays again.
     */
    private fun createAudioFocusChangeListener() {
        afChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
            when (focusChange) {
                AudioManager.AUDIOFOCUS_GAIN -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        if (playbackDelayed || resumeOnFocusGain) {
                            synchronized(focusLock) {
                                playbackDelayed = false
                                resumeOnFocusGain = false
                            }
                            player.resetVolume()
                            player.play()
                        }
                    } else {
                        // Fallback, starts audio always
                        player.resetVolume()
                        player.play()
                    }
                }
                AudioManager.AUDIOFOCUS_LOSS -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        synchronized(focusLock) {
                            resumeOnFocusGain = false
                            playbackDelayed = false
                        }
                    }
                    player.pause()
                }
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        synchronized(focusLock) {
                            resumeOnFocusGain = true
                            playbackDelayed = false
                        }
                    }
                    player.pause()
                }
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> {
                    player.lowerVolume()
                }
            }
        }
    }

    /**
     * These media/music attributes are used only by the API 26+ focus request.
     */
    private fun createPlaybackAttributes() {
        playbackAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_MEDIA)
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
            .build()
    }

    /**
     * Asks for transient focus and accepts delayed grants, so requestAudioFocus can return
     * AUDIOFOCUS_REQUEST_DELAYED and playback later starts from the listener's gain branch. Below
     * API 26, focusRequest stays uninitialized, so every use of it sits behind the same version
     * check.
     */
    private fun createFocusRequest() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            focusRequest =
                AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT).run {
                    setAudioAttributes(playbackAttributes)
                    setAcceptsDelayedFocusGain(true)
                    setOnAudioFocusChangeListener(afChangeListener, handler)
                    build()
                }
        }
    }

    private fun initObservers() {
        // The festival icon is shown only when the tab is not hidden and icon data exists. The
        // Glide listener in setFestivalMenuIcon applies a similar rule after loading.
        viewModel.shouldHideFestivalTab.observe(this) { hidden ->
            binding.festivalIcon.visibility = if (!hidden && viewModel.festivalIconData.value != null) View.VISIBLE else View.GONE
        }

        // Non-null data starts a Glide load whose listener decides visibility. Null data hides the
        // icon immediately.
        viewModel.festivalIconData.observe(this) { iconData ->
            Timber.d("Remove icon if null: $iconData")
            iconData?.let { data ->
                setFestivalMenuIcon(data.first, data.second)
            } ?: run { binding.festivalIcon.visibility = View.GONE }
        }

        // A song without a preview URL is only logged, and the player keeps whatever source it had
        // before.
        viewModel.currentlyPlayingSong.observe(this) { songInfo ->
            songInfo.songPreview.url?.let { _ ->
                player.prepareNewSource(songInfo.bandName, songInfo.songPreview)
                player.setupSpotifyLink(this, songInfo.songPreview)
            }
                ?: Timber.e("Error loading song")
        }

        // 11: force play, 21 / -11: force pause
        viewModel.playState.observe(this) { state ->
            when (state) {
                MainActivityViewModel.STATE_REQUEST_SONG_PREVIEW_PLAY -> playAudio()
                MainActivityViewModel.STATE_REQUEST_SONG_PREVIEW_PAUSE, MainActivityViewModel.STATE_REQUEST_SONG_PREVIEW_STOP -> pauseAudio()
            }
        }

        // 10: playing, 20: paused
        player.statePlaying.observe(this) { isPlaying ->
            if (isPlaying!!) {
                // Player state is mirrored into the view model's playState, which the play/pause
                // click handler reads.
                viewModel.setPlayerStateFromMain(MainActivityViewModel.STATE_SONG_PREVIEW_PLAYING)
            } else {
                viewModel.setPlayerStateFromMain(MainActivityViewModel.STATE_SONG_PREVIEW_PAUSED)
            }
        }

        // Focus is released whenever the player reports it has stopped, in addition to the release
        // in pauseAudio.
        player.stateStopped.observe(this) { isStopped ->
            if (isStopped) {
                abandonAudioFocus()
            }
        }

        // Landing hides the avatar and nav bar and fetches the band list with true. Main loads
        // user data, fetches the list with false, registers the push token and shows the avatar.
        // Any other state changes nothing here.
        viewModel.state.observe(this) { state ->
            if (state == "landing") {
                setUserAvatarVisible(false)
                viewModel.fetchBandList(true)
                Timber.d("set navbar true landing page")
                navStateUtil.setNavVisible(false)
            }

            if (state == "main") {
                viewModel.getUserData(!hasProfile)
                viewModel.fetchBandList(false)
                fetchFirebaseToken()
                Timber.d("set navbar true main page")
                setUserAvatarVisible(true)
            }
        }

        // Non-null user data sets the crash-report user id and the analytics profile type, updates
        // the avatar and checks for activities. A link postponed by navigateIfLink is retried
        // here, and waitOpenLink is cleared after that single retry whatever its outcome.
        viewModel.userData.observe(this) { profile ->
            profile?.let { model ->
                FirebaseCrashlytics.getInstance().setUserId(model.id.toString())
                setFirebaseProfileType(model.type)
                navStateUtil.updateUserAvatar(model)
                viewModel.checkForNewActivities()

                if (waitOpenLink) {
                    navigateIfLink()
                    waitOpenLink = false
                }
            }
        }

        // Null values are skipped, so the badge keeps its last visibility.
        viewModel.hasNewActivities.observe(this) { hasNew ->
            hasNew?.let { has ->
                navStateUtil.setUserAvatarBadgeVisible(has)
            }
        }
    }

    /**
     * A stored link is followed only when user data is loaded, the link is not blank and the view
     * model has headers, and handleLinkNav runs after navigating. With user data but no headers,
     * only waitOpenLink is set; without user data nothing happens. This method never changes
     * navLink itself.
     */
    private fun navigateIfLink() {
        val link = viewModel.navLink?.first
        val bundle = viewModel.navLink?.second

        if (viewModel.userData.value != null) {
            if (!link.isNullOrBlank()) {
                if (viewModel.hasHeaders()) {
                    navStateUtil.navigateWithLink(link, bundle)
                    viewModel.handleLinkNav()
                } else {
                    waitOpenLink = true // Store link and wait for authentication header!
                }
            }
        }
    }

    /**
     * The token is registered only when the task succeeds; failures are dropped without logging.
     */
    private fun fetchFirebaseToken() {
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                viewModel.registerFCMToken(task.result)
            }
        }
    }

    private fun initClickListeners() {
        // -1: player hidden, 20: paused, 10: playing
        binding.playerView.playerControllerClickArea.setOnClickListener {
            // A stopped or paused state starts playback and logs an analytics event. A playing
            // state pauses, and any other value does nothing.
            if (viewModel.playState.value == MainActivityViewModel.STATE_SONG_PREVIEW_STOPPED || viewModel.playState.value == MainActivityViewModel.STATE_SONG_PREVIEW_PAUSED) {
                sendFirebaseEvent("play_song_preview", null)
                playAudio()
            } else if (viewModel.playState.value == MainActivityViewModel.STATE_SONG_PREVIEW_PLAYING) {
                pauseAudio()
            }
        }

        // Closing both releases focus through pauseAudio and hides the player view.
        binding.playerView.closePlayer.setOnClickListener {
            pauseAudio()
            hidePlayer()
        }
    }

    /**
     * The player is shown and started only on an immediate grant. With a delayed grant, the focus
     * listener's gain branch plays later but does not call showPlayer.
     */
    private fun playAudio() {
        if (requestAudioFocus()) {
            showPlayer()
            player.play()
        }
    }

    /**
     * Focus is released whether or not the player was playing.
     */
    private fun pauseAudio() {
        if (player.statePlaying.value == true) {
            player.pause()
        }
        abandonAudioFocus()
    }

    /**
     * Releases with the same request object or listener that requestAudioFocus used, chosen by the
     * same API level check.
     */
    override fun abandonAudioFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioManager.abandonAudioFocusRequest(focusRequest)
        } else {
            audioManager.abandonAudioFocus(afChangeListener)
        }
    }

    /**
     * Stored in the view model, so the value persists across configuration changes that recreate
     * this activity.
     */
    override var userVolumeState: Boolean
        get() = this.viewModel.userSetVolume
        set(hasVolume) {
            this.viewModel.userSetVolume = hasVolume
        }

    /**
     * Each call sets the position from the resting value instead of adding to it. Example: with a
     * resting value of 0 and a distance of 56, the view sits dpToPx(56) pixels higher however many
     * times this is called.
     */
    override fun movePlayerUp(distance: Int) {
        binding.playerView.root.translationY = (playerTranslationY - dpToPx(distance))
    }

    override fun resetPlayerPosition() {
        binding.playerView.root.translationY = playerTranslationY
    }

    /**
     * Safe to call before onCreate finishes: it pauses only a player that exists and is playing,
     * and hides the view only once the binding exists.
     */
    override fun hidePlayer() {
        if (::player.isInitialized) {
            if (player.statePlaying.value == true) {
                player.pause()
            }
        }
        if (::binding.isInitialized) {
            binding.playerView.root.visibility = View.GONE
        }
    }

    override fun showPlayer() {
        binding.playerView.root.visibility = View.VISIBLE
    }

    /**
     * Reflects only the view's visibility, not whether audio is playing.
     */
    override fun playerVisible() : Boolean = binding.playerView.root.visibility == View.VISIBLE

    override fun onSupportNavigateUp(): Boolean {
        return navStateUtil.onSupportNavigateUp() || super.onSupportNavigateUp()
    }

    override fun setToolbarTitle(title: String) {
        navStateUtil.setTitle(title)
    }

    override fun setToolbarVisible(visible: Boolean) {
        navStateUtil.setToolbarVisible(visible)
    }

    override fun setNavBarVisible(visible: Boolean) {
        navStateUtil.setNavVisible(visible)
    }

    override fun setToolbarTransparent(transparent: Boolean) {
        navStateUtil.setToolbarTransparent(transparent)
    }

    override fun setUserAvatarVisible(visible: Boolean) {
        navStateUtil.setUserAvatarVisible(visible)
    }

    /**
     * Guarded because navStateUtil is created partway through onCreate.
     */
    override fun setSearchItemVisible(visible: Boolean) {
        if (::navStateUtil.isInitialized) {
            navStateUtil.setSearchIconVisible(visible)
        }
    }

    /**
     * Has no effect while there is no festival icon data. It also does not change
     * shouldHideFestivalTab, so later observer or Glide callbacks can override it.
     */
    override fun setFestivalTabVisible(visible: Boolean) {
        if (viewModel.festivalIconData.value != null) {
            binding.festivalIcon.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }

    override fun navigateToNewPost(fromMyFeed: Boolean) {
        navStateUtil.navigateToGallery(fromMyFeed)
    }

    override fun navigateToSignIn() {
        navStateUtil.navigateToSignIn()
    }

    override fun navigateToSignUp() {
        navStateUtil.navigateToSignUp()
    }

    /**
     * Stores the link with its payload, then tries to follow it immediately under navigateIfLink's
     * conditions.
     */
    override fun navigateInternalLink(appUrl: String, payload: Bundle?) {
        handleNavigationLink(appUrl, payload)
        navigateIfLink()
    }

    override fun navigateToFullscreenVideo(
        videoUrl: String,
        seekValue: Long,
        videoRatio: Float,
    ) {
        navStateUtil.navigateToFullScreenVideo(videoUrl, seekValue, videoRatio)
    }

    override fun setUserAvatarBadgeVisible(visible: Boolean) {
        navStateUtil.setUserAvatarBadgeVisible(visible)
    }

    override fun userCheckedActivities() {
        this.viewModel.handleNewActivities()
    }

    override fun registerFCM() {
        fetchFirebaseToken()
    }

    override fun sendFirebaseEvent(event: String, bundle: Bundle?) {
        firebaseAnalytics.logEvent(event, bundle)
    }

    override fun setFirebaseProfileType(type: String) {
        firebaseAnalytics.setUserProperty("profile_type", type)
    }

    /**
     * Only String and Long values from additionalParams are copied into the bundle; other types
     * are dropped silently. Example: listOf("id" to 5L, "n" to 5) adds only id, because 5 is an
     * Int.
     */
    override fun setFirebaseScreenView(
        name: String,
        screenClass: String,
        additionalParams: List<Pair<String, Any>>?,
    ) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, name)
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, screenClass)
        additionalParams?.forEach { param ->
            when (param.second) {
                is String -> {
                    bundle.putString(param.first, param.second as String)
                }
                is Long -> {
                    bundle.putLong(param.first, param.second as Long)
                }
                else -> {}
            }
        }
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    /**
     * The icon URL is passed through getOriginalImagePath, and a failed load falls back to the
     * festival's cached map file. Both callbacks wire the click to the festival screen and return
     * false, so Glide still sets the drawable on the view. Visibility requires
     * shouldHideFestivalTab to be exactly false, so a null value keeps the icon hidden.
     */
    override fun setFestivalMenuIcon(festivalId: Long, menuIconUrl: String?) {
        Timber.d("set festival icon: $festivalId & $menuIconUrl")
        // Example: festival id 7 gives the file 7/7-map inside cacheDir.
        val fallbackIcon = File(cacheDir, "/$festivalId/$festivalId-map")
        GlideApp.with(this)
            .load(getOriginalImagePath(menuIconUrl))
            .error(fallbackIcon)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean,
                ): Boolean {
                    // Hide icon unless the cached fallback file can be shown
                    binding.festivalIcon.visibility =
                        if (fallbackIcon.exists() &&
                            viewModel.shouldHideFestivalTab.value == false) View.VISIBLE else View.GONE
                    binding.festivalIcon.setOnClickListener {
                        navStateUtil.navigateToFestival(festivalId)
                    }
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean,
                ): Boolean {
                    binding.festivalIcon.visibility =
                        if (viewModel.shouldHideFestivalTab.value == false) View.VISIBLE else View.GONE
                    binding.festivalIcon.setOnClickListener {
                        navStateUtil.navigateToFestival(festivalId)
                    }
                    return false
                }
            }).into(binding.festivalIcon)
    }

    /**
     * Any non-String link, including null, is ignored and nothing is stored.
     */
    private fun handleNavigationLink(link: Any?, payload: Bundle?) {
        if (link is String) {
            viewModel.storeLink(link, payload)
        }
    }

    /**
     * On API 26+, returns true only on an immediate grant. A delayed result sets playbackDelayed
     * so that the listener plays later, and both delayed and failed results return false. Below
     * API 26, it returns true only when the deprecated call grants focus.
     */
    override fun requestAudioFocus(): Boolean {
        var result: Int
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            result = audioManager.requestAudioFocus(focusRequest)
            synchronized(focusLock) {
                when (result) {
                    AudioManager.AUDIOFOCUS_REQUEST_FAILED -> {
                        playbackNowAuthorized = false
                    }
                    AudioManager.AUDIOFOCUS_REQUEST_GRANTED -> {
                        playbackNowAuthorized = true
                        return true
                    }
                    AudioManager.AUDIOFOCUS_REQUEST_DELAYED -> {
                        playbackDelayed = true
                        playbackNowAuthorized = false
                    }
                }
            }
        } else {
            // Deprecated since 26
            result = audioManager.requestAudioFocus(
                afChangeListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
            )
            if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                return true
            }
        }
        return false
    }

    /**
     * Pausing also releases audio focus. The receivers and the destination listener registered in
     * onResume are removed with lbManager, the same LocalBroadcastManager instance that
     * getInstance returns.
     */
    override fun onPause() {
        super.onPause()
        pauseAudio()
        navStateUtil.navController.removeOnDestinationChangedListener(navListener)
        lbManager.unregisterReceiver(fcmTokenReceiver)
        lbManager.unregisterReceiver(activitiesReceiver)
    }

    /**
     * Runs on every destroy, including recreation after configuration changes, and releases the
     * player after storing the last-used time.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.storeAppLastUsed()
        player.releasePlayer()
    }

    /**
     * Null user data counts as logged out, and any user type other than anonymous counts as logged
     * in.
     */
    fun isUserLoggedIn(): Boolean =  this.viewModel.userData.value?.let { user ->
        user.type != "anonymous"
    } ?: false
}

/*
 * Gives fragments one shared base for work that reaches outside the fragment. Toolbar, nav bar,
 * analytics, sign-in and deep-link calls are passed to the hosting activity through the
 * NavigationController captured in onAttach. Dialogs, snackbars, keyboard control, external links,
 * share intents and Navigation-component moves are done here directly. The unfollow dialog reports
 * the button pressed through deleteState, and the observer must clear it with
 * handleDeleteBandState. Both lateinit fields are set in onAttach, so most methods only work once
 * the fragment is attached.
 */
package se.dorvivia.bandbond.ui.utils

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.domain.models.profiles.Profile
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity
import se.dorvivia.bandbond.ui.MainActivity
import se.dorvivia.bandbond.ui.interfaces.NavigationController
import se.dorvivia.bandbond.ui.utils.dialogs.EditPostFragmentArgs
import timber.log.Timber
import java.util.Locale
import javax.inject.Inject

/**
 * Values posted to deleteState, one per button of the unfollow dialog.
 */
const val STATE_DELETE_CANCEL = -1
const val STATE_DELETE_MEMBERS = 1
const val STATE_DELETE_BAND = 2

open class BaseFragment @Inject constructor() : Fragment() {

    /**
     * Assigned only when the host is MainActivity. Under any other host it stays uninitialized,
     * and every forwarding method below would throw UninitializedPropertyAccessException.
     */
    private lateinit var navigationController: NavigationController
    /**
     * Reassigned on every attach. showKeyBoard and closeKeyBoard need it.
     */
    private lateinit var imm: InputMethodManager
    /**
     * Holds the choice made in the unfollow band dialog.
     *
     * Null means there is no unhandled choice. Once the observer has acted on a value it should
     * call [handleDeleteBandState], which resets [deleteState] to null.
     */
    private val _deleteState = MutableLiveData<Int?>(null)
    /**
     * Read-only view of _deleteState, so only this class can post choices.
     */
    val deleteState: LiveData<Int?> get() = _deleteState

    /**
     * Shared by navigateProfile and navigateToEvent. With launchSingleTop, navigating to the
     * destination already on top reuses it rather than stacking a second copy.
     */
    val navOptions: NavOptions = NavOptions.Builder()
            .setEnterAnim(android.R.anim.fade_in)
            .setExitAnim(android.R.anim.fade_out)
            .setPopEnterAnim(android.R.anim.fade_in)
            .setPopExitAnim(android.R.anim.fade_out)
            .setLaunchSingleTop(true)
            .build()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The smart cast compiles only because MainActivity implements NavigationController.
        if (context is MainActivity) {
            navigationController = context
        }
        imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    /**
     * Sets the toolbar title if - the fragment is attached to the activity AND the param title
     * != null
     */
    fun setToolbarTitle(title: String?) {
        // A null title leaves the current title unchanged. The isAdded check skips calls made
        // after the fragment has detached.
        if (isAdded && title != null) {
            navigationController.setToolbarTitle(title)
        }
    }

    fun setToolbarVisible(visible: Boolean) {
        navigationController.setToolbarVisible(visible)
    }

    fun setToolbarTransparent(transparent: Boolean) {
        navigationController.setToolbarTransparent(transparent)
    }

    fun setNavBarVisible(visible: Boolean) {
        Timber.d("set navbar: $visible")
        navigationController.setNavBarVisible(visible)
    }

    fun setUserAvatarVisible(visible: Boolean) {
        navigationController.setUserAvatarVisible(visible)
    }

    fun setSearchIconVisible(visible: Boolean) {
        navigationController.setSearchItemVisible(visible)
    }

    fun setFestivalTabVisible(visible: Boolean) {
        navigationController.setFestivalTabVisible(visible)
    }

    /**
     * Converts the pairs into a Bundle before forwarding. Only String and Long values are copied,
     * so other types such as Int or Boolean are dropped without notice. A null list sends the
     * event with an empty bundle.
     */
    fun sendEventToFirebase(event: String, params: List<Pair<String, Any>>?) {
        val bundle = Bundle()

        if (params != null) {
            for (param in params) {
                val paramValue = param.second
                if (paramValue is String) {
                    bundle.putString(param.first, paramValue)
                }
                if (paramValue is Long) {
                    bundle.putLong(param.first, paramValue)
                }
            }
        }

        navigationController.sendFirebaseEvent(event, bundle)
    }

    fun setFirebaseProfileType(type: String) {
        navigationController.setFirebaseProfileType(type)
    }

    fun setFirebaseScreenView(name: String, screenClass: String, additionalParams: List<Pair<String, Any>>?) {
        // Unlike sendEventToFirebase, the extra params are forwarded as a list with no type
        // filtering here.
        navigationController.setFirebaseScreenView(name, screenClass, additionalParams)
    }

    fun navigateToSignUp() {
        navigationController.navigateToSignUp()
    }

    fun navigateToSingIn() {
        navigationController.navigateToSignIn()
    }

    fun navigateInternalLink(appUrl: String) {
        navigationController.navigateInternalLink(appUrl)
    }

    /** Shows a Material Alert Dialog with the submitted messages
     * @param title the optional title of the Dialog, send null to not display a title
     * @param message the message to show in the body
     * @param customTitleView A custom view on top of the Dialog, if null no view will be set
     */
    fun showInfoDialog(title: String?, message: String, customTitleView: View?) {
        // requireContext throws when detached, so a detached fragment shows nothing.
        if (isAdded) {
            val builder = MaterialAlertDialogBuilder(requireContext())
            if (title != null)
                builder.setTitle(title)
            // A title and a custom title view can both be set when both are given.
            if (customTitleView != null)
                builder.setCustomTitle(customTitleView)
            builder.setMessage(message)
                .setPositiveButton(R.string.ok, null)
                .show()
        }
    }

    /**
     * Shows a Delete Confirmation Dialog and posts the result to [deleteState].
     * Every posted value should be handled by calling [handleDeleteBandState].
     */
    fun showUnFollowBandDialog(bandName: String) {
        // Needs an attached fragment, because requireContext and layoutInflater are used with no
        // isAdded check.
        val builder = MaterialAlertDialogBuilder(requireContext())

        val inflater = layoutInflater
        val dialogLayout = inflater.inflate(R.layout.dialog_delete_confirm, null)
        builder.setView(dialogLayout)
        // Back and outside taps can't close the dialog, so it closes only through the three
        // buttons, and each of them posts a value.
        builder.setCancelable(false)

        val txtDialogTitle = dialogLayout.findViewById<TextView>(R.id.txtTitle)
        txtDialogTitle.text = "Unfollow $bandName"

        val d = builder.create()

        dialogLayout.findViewById<Button>(R.id.btnUnfollowMembers).setOnClickListener {
            // postValue delivers asynchronously on the main thread. If two values are posted
            // before delivery, observers see only the last.
            _deleteState.postValue(STATE_DELETE_MEMBERS)
            d.dismiss()
        }

        dialogLayout.findViewById<Button>(R.id.btnUnfollowBand).setOnClickListener {
            _deleteState.postValue(STATE_DELETE_BAND)
            d.dismiss()
        }

        dialogLayout.findViewById<Button>(R.id.btnCancel).setOnClickListener {
            _deleteState.postValue(STATE_DELETE_CANCEL)
            d.dismiss()
        }

        d.show()
    }

    fun hasNotificationRights(channelId: String): Boolean {
        // Channels exist only from Android O on. Older versions check just the app-wide
        // notification switch.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // An empty id can't name a channel, so it counts as no rights.
            if (TextUtils.isEmpty(channelId)) return false
            val notificationManagerCompat =
                NotificationManagerCompat.from(requireContext())
            val channel =
                notificationManagerCompat.getNotificationChannel(channelId)
            // An existing channel needs a nonzero importance and notifications enabled for the
            // app. A missing channel falls back to the app-wide switch alone.
            if (channel != null) {
                channel.importance != NotificationManager.IMPORTANCE_NONE && notificationManagerCompat.areNotificationsEnabled()
            } else {
                NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
            }
        } else {
            NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
        }
    }

    fun showErrorMessage(errorMessage: String) {
        val activity = activity
        // Anchors to the activity's content view. Nothing is shown when the fragment has no
        // activity.
        if (activity != null) {
            val snackbar = Snackbar.make(activity.findViewById<View>(android.R.id.content), errorMessage, Snackbar.LENGTH_SHORT)
            snackbar.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorWhite))
            snackbar.view.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorBandbondRed))
            snackbar.show()
        }
    }

    fun handleDeleteBandState() {
        // Uses setValue, so call it on the main thread. Observers get this null as well and must
        // ignore it.
        _deleteState.value = null
    }

    fun showKeyBoard(view: View) {
        imm.showSoftInput(view, 0)
    }

    fun closeKeyBoard() {
        val activity = activity
        // Does nothing when there is no activity or no view has focus. Clearing focus after hiding
        // keeps the view from drawing the keyboard back.
        if (activity != null) {
            val view = activity.currentFocus
            if (view != null) {
                imm.hideSoftInputFromWindow(view.windowToken, 0)
                view.clearFocus()
            }
        }
    }

    fun registerFCM() {
        navigationController.registerFCM()
    }

    fun openExternalLink(type: String?, url: String?) {
        // Both values are needed, since type picks the app and url is the target. If either is
        // blank, a snackbar is shown instead.
        if (url.isNullOrBlank() || type.isNullOrBlank()) {
            showErrorMessage(getString(R.string.could_not_show_original_post))
            return
        }

        val sourceLinkUri = Uri.parse(url)

        var specificLayoutIntent: Intent? = null

        // Lowercasing with Locale.ROOT makes matching ignore case, so "Instagram" selects the
        // instagram branch. Types not listed leave specificLayoutIntent null, and the link opens
        // in a custom tab.
        when (type.lowercase(Locale.ROOT)) {
            // YouTube links are opened in a custom tab
            "youtube" -> {
                Intent(Intent.ACTION_VIEW, sourceLinkUri)
            }
            "instagram", "twitter" -> {
                // setPackage limits the intent to that app. For example, with type "twitter" and
                // no Twitter app installed, startActivity throws and the catch below opens a
                // custom tab.
                specificLayoutIntent = Intent(Intent.ACTION_VIEW, sourceLinkUri).apply {
                    setPackage(getSourcePackageName(type))
                }
            }
            "facebook" -> {
                // Wraps the original web url as the href of the Facebook app's facewebmodal link.
                // The url is inserted as given.
                val detFbUri = Uri.parse("fb://facewebmodal/f?href=$url")
                specificLayoutIntent = Intent(Intent.ACTION_VIEW, detFbUri).apply {
                    setPackage(getSourcePackageName(type))
                }
            }
        }

        if (specificLayoutIntent == null) {
            openCustomTab(sourceLinkUri)
            return
        }

        try {
            startActivity(specificLayoutIntent)
        } catch (e: Exception) {
            // Fall back to a custom tab if the specific app can't be started
            openCustomTab(sourceLinkUri)
        }
    }

    /**
     * Every launch failure is caught here and nothing is shown to the user.
     */
    private fun openCustomTab(uri: Uri) {
        val intent = CustomTabsIntent.Builder().build()
        try {
            intent.launchUrl(requireContext(), uri)
        } catch (e: Exception) {
        }
    }

    private fun getSourcePackageName(type: String): String? {
        // Matching ignores case. Any other value returns null.
        return when (type.lowercase(Locale.ROOT)) {
            "twitter" -> "com.twitter.android"
            "instagram" -> "com.instagram.android"
            "facebook" -> "com.facebook.katana"
            "youtube" -> ""
            else -> null
        }
    }

    /**
     * The type must match "band", "user" or "artist" exactly, with case kept. Each one puts the id
     * under its own key, for example (42, "band") gives bandId=42 on bandProfileFragment. Any
     * other type does nothing. Navigation errors, such as no NavController or a destination
     * missing from the current graph, are caught and ignored.
     */
    fun navigateProfile(id: Long, type: String) {
        val bundle = Bundle()

        try {
            when (type) {
                "band" -> {
                    bundle.putLong("bandId", id)
                    findNavController().navigate(R.id.bandProfileFragment, bundle, navOptions)
                }
                "user" -> {
                    bundle.putLong("userId", id)
                    findNavController().navigate(R.id.userProfileFragment, bundle, navOptions)
                }
                "artist" -> {
                    bundle.putLong("artistId", id)
                    findNavController().navigate(R.id.artistProfileFragment, bundle, navOptions)
                }
            }
        } catch (e: Exception) {
        }
    }

    fun navigateToEvent(id: Long, type: String) {
        val bundle = Bundle()

        try {
            // Only the exact string "festival" goes to the festival profile. Any other type, for
            // example "concert", opens detailedEventFragment with eventId.
            if (type == "festival") {
                bundle.putLong("festivalId", id)
                findNavController().navigate(R.id.festivalProfileFragment, bundle, navOptions)
            } else {
                bundle.putLong("eventId", id)
                findNavController().navigate(R.id.detailedEventFragment, bundle, navOptions)
            }
        } catch (e: Exception) {
        }
    }

    fun navigateEditPost(post: PostRemoteEntity) {
        try {
            // Builds the arguments through the generated EditPostFragmentArgs, so the post is
            // stored under the key the edit screen reads.
            val args = EditPostFragmentArgs(post).toBundle()
            // This local value hides the shared fade navOptions, so the edit screen slides up and
            // down and is not single-top.
            val navOptions = NavOptions.Builder()
                    .setEnterAnim(R.anim.dialog_slide_up)
                    .setExitAnim(R.anim.dialog_slide_down)
                    .build()
            findNavController().navigate(R.id.editPostFragment, args, navOptions)
        } catch (e: Exception) {
        }
    }

    fun createProfileShareIntent(profile: Profile) {
        try {
            // Puts a plain-text profile link built from type and id into a system share chooser.
            val shareIntent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, "https://app.example/${profile.type}/${profile.id}")
            }
            startActivity(Intent.createChooser(shareIntent, null))

            // Logged only after startActivity returns. If the chooser fails, no share event is
            // sent and the catch shows an error.
            val params: MutableList<Pair<String, Any>> = mutableListOf()
            params.add(Pair("content_type", profile.type))
            params.add(Pair("item_id", profile.id))
            sendEventToFirebase("share", params)

        } catch (e: Exception) {
            showErrorMessage(createErrorMessage(0, "Error share: $e"))
        }
    }

    fun createPostShareIntent(post: PostRemoteEntity) {
        try {
            // Same flow as createProfileShareIntent, with the path fixed to "post" and the post
            // id.
            val shareIntent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, "https://app.example/post/${post.id}")
            }
            startActivity(Intent.createChooser(shareIntent, null))

            val params: MutableList<Pair<String, Any>> = mutableListOf()
            // content_type is always "post" here, so analytics can tell post shares from profile
            // shares.
            params.add(Pair("content_type", "post"))
            params.add(Pair("item_id", post.id))
            sendEventToFirebase("share", params)

        } catch (e: Exception) {
            showErrorMessage(createErrorMessage(0, "Error share: $e"))
        }
    }
}

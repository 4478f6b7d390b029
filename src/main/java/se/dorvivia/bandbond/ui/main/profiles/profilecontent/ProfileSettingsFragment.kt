/*
 * Shows a settings list for a profile passed in the fragment arguments, sends taps on its entries
 * to other screens or to an email app, and handles sign-out. The profile is read in onAttach, the
 * entry list is built from it in onViewCreated, and only then is the adapter created from that
 * list. Sign-out runs through the view model: confirming the dialog calls signOut, and the
 * logoutSuccess observer restores the navigation bars, moves to the landing page and then calls
 * handleLogoutSuccess. Error messages from the view model are shown and then handed back through
 * handleErrorMessage.
 */
package se.dorvivia.bandbond.ui.main.profiles.profilecontent

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.domain.models.profiles.Profile
import se.dorvivia.bandbond.databinding.FragmentProfileSettingsBinding
import se.dorvivia.bandbond.ui.MainActivity
import se.dorvivia.bandbond.ui.MainActivityViewModel
import se.dorvivia.bandbond.ui.adapters.BasicListAdapter
import se.dorvivia.bandbond.ui.interfaces.NavigationController
import se.dorvivia.bandbond.ui.main.personalprofile.PersonalProfileFragmentDirections

@AndroidEntryPoint
class ProfileSettingsFragment : Hilt_ProfileSettingsFragment() {
  private lateinit var bindings    : FragmentProfileSettingsBinding
  private lateinit var adapter     : BasicListAdapter
  private lateinit var settingsList: List<String>
  private val        mainActivityViewModel: MainActivityViewModel by activityViewModels()
  private val        viewModel            : ProfileSettingsViewModel by viewModels()
  private lateinit var navigationController: NavigationController
  /**
   * The version name and code appear both in the footer text and in the body of the feedback
   * email.
   */
  private          val versionName = "2.8.2"
  private          val versionCode = 329
  private var profile: Profile? = null

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // navigationController is only set when the host is MainActivity, and the logout observer
    // depends on it.
    if (context is MainActivity) {
      navigationController = context
    }
    profile = arguments?.get(PROFILE) as Profile
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    bindings = FragmentProfileSettingsBinding.inflate(inflater, container, false)
    initObservers()
    initClickListeners()
    return bindings.root
  }

  private fun setList(profile: Profile) {
    // Anonymous profiles get five entries, without "Blocked profiles", "Edit account" and "Access
    // keys"; every other type gets all eight.
    settingsList = if (profile.type == "anonymous") {
      listOf("Notifications","Event locations", "Video playback", "Feedback", "About")
    } else {
      listOf("Notifications","Event locations", "Video playback", "Blocked profiles", "Edit account", "Access keys", "Feedback", "About")
    }
  }

  private fun initObservers() {
    // A null value shows nothing, so clearing the message through the view model does not show it
    // again.
    viewModel.errorMessage.observe(viewLifecycleOwner) { errorMessage ->
      if (errorMessage != null) {
        showErrorMessage(errorMessage)
        viewModel.handleErrorMessage()
      }
    }
    viewModel.logoutSuccess.observe(viewLifecycleOwner) { logoutSuccess ->
      if (logoutSuccess == true) {
        mainActivityViewModel.handleFestivalIconAtLogout()
        navigationController.setFestivalTabVisible(false)
        bindings.loadingSpinner.visibility = View.GONE
        navigationController.setNavBarVisible(true)
        navigationController.setToolbarTransparent(false)
        navigationController.setToolbarVisible(true)
        navigationController.setUserAvatarVisible(true)
        // A failed navigation is ignored, so handleLogoutSuccess below still runs.
        try {
          findNavController().navigate(R.id.landingPageFragment)
        } catch (e: Exception) {
        }
        viewModel.handleLogoutSuccess()
      }
    }
  }

  private fun initClickListeners() {
    bindings.btnSignOut.setOnClickListener {
      MaterialAlertDialogBuilder(requireContext())
        .setTitle("Log out")
        .setMessage("Are you sure you want to sign out? ${if (profile?.type == "anonymous") "\nSince your profile is unregistered all your data will be lost" else ""}")
        .setNegativeButton(getString(R.string.cancel), null)
        .setPositiveButton(getString(R.string.ok)) { _, _ ->
          viewModel.signOut()
          // The spinner stays visible until the logoutSuccess observer hides it.
          bindings.loadingSpinner.visibility = View.VISIBLE
        }.show()
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    profile?.let { setList(it) }
    initAdapter()
    setAppVersion()
  }

  private fun initAdapter() {
    adapter = BasicListAdapter(settingsList, ::onItemClicked)
    bindings.settingsList.adapter = adapter
  }

  /**
   * Entries are matched by their exact label text from setList, so renaming a label there needs
   * the same change here. Non-String items and unknown labels do nothing, and any exception thrown
   * while navigating is ignored.
   */
  private fun onItemClicked(item: Any) {
    try {
      if (item is String) {
        if (item == "Notifications") {
          findNavController().navigate(PersonalProfileFragmentDirections.actionPersonalProfileFragmentToNotificationFragment())
        } else if (item == "Event locations") {
          findNavController().navigate(PersonalProfileFragmentDirections.actionPersonalProfileFragmentToLocationSettingsFragment())
        } else if (item == "Feedback") {
          try {
            val intent = Intent(Intent.ACTION_VIEW)
            // The body is written as HTML with <br/> breaks and turned into plain text by
            // toString, so each break becomes a newline. Uri.encode then escapes that text for the
            // mailto query, e.g. "App version: 2.8.2 (329)" followed by an encoded newline.
            val body = HtmlCompat.fromHtml(
              "App version: $versionName ($versionCode)<br/>" +
                "Android version: ${Build.VERSION.RELEASE}<br/>" +
                "Android SDK: ${Build.VERSION.SDK_INT}<br/>" +
                "Model: ${Build.MODEL}<br/>",
              HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            intent.data = Uri.parse("mailto:${getString(R.string.feedback_email)}?subject=&body=${Uri.encode(body.toString())}")
            startActivity(intent)
          } catch (e: Exception) {
            showErrorMessage(getString(R.string.could_not_open_email_app))
          }
        } else if (item == "Edit account") {
          // The profile type is passed on to the edit screen. If no profile is set, the tap does
          // nothing.
          profile?.let { findNavController().navigate(PersonalProfileFragmentDirections.actionPersonalProfileFragmentToEditUserFragment(it.type)) }
        } else if (item == "Access keys") {
          findNavController().navigate(PersonalProfileFragmentDirections.actionPersonalProfileFragmentToAddAuthCodeFragment())
        } else if (item == "Video playback") {
          findNavController().navigate(PersonalProfileFragmentDirections.actionPersonalProfileFragmentToVideoPlaybackSettingsFragment())
        } else if (item == "About") {
          findNavController().navigate(PersonalProfileFragmentDirections.actionPersonalProfileFragmentToAboutBandbondFragment())
        } else if (item == "Blocked profiles") {
          findNavController().navigate(PersonalProfileFragmentDirections.actionPersonalProfileFragmentToMutedProfilesFragment())
        }
      }
    } catch (e: Exception) {
    }
  }

  private fun setAppVersion() {
    // With the current values this reads "Application version" on one line and "2.8.2 (329)" on
    // the next.
    bindings.txtAppVersion.text = "Application version\n$versionName ($versionCode)"
  }

  companion object {
    private const val PROFILE = "profile"

    /**
     * Stores the profile under PROFILE, and onAttach reads it back from there. bundleOf throws
     * IllegalArgumentException for a value type a Bundle cannot hold.
     */
    fun newInstance(profile: Profile) =
      ProfileSettingsFragment().apply {
        arguments = bundleOf(
          PROFILE to profile
        )
      }
  }
}

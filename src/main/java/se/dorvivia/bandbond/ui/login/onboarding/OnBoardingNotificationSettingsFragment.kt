/*
 * Onboarding step that takes the band IDs chosen earlier plus two flags from its navigation
 * arguments, passes them to the view model, and lets the user continue or open the system
 * notification settings. Pressing continue either updates an existing profile or registers an
 * anonymous account, then the fragment waits on view-model LiveData. A successful profile creation
 * starts the follow-list update, a successful follow-list update logs an event and navigates to
 * the feed, and an error code shows a message and restores the button.
 */
package se.dorvivia.bandbond.ui.login.onboarding

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.databinding.FragmentOnboardingNotificationBinding

@AndroidEntryPoint
class OnBoardingNotificationSettingsFragment: Hilt_OnBoardingNotificationSettingsFragment() {

    /**
     * Assigned in onCreateView, so it must not be touched before then; onResume and the click
     * listeners rely on that order.
     */
    lateinit var binding: FragmentOnboardingNotificationBinding
    private val viewModel: OnBoardingNotificationSettingsViewModel by viewModels()

    private val args: OnBoardingNotificationSettingsFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentOnboardingNotificationBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The arguments are pushed into the view model on every view creation, before the
        // listeners exist, so a click can never run without them; toList turns the LongArray into
        // a List<Long>.
        viewModel.storeFollowIds(args.bandList.toList())
        viewModel.checkFollowMembers = args.checkAddMembers
        viewModel.checkFollowTags = args.checkAddTags

        initObservers()
        initClickListeners()
        setFirebaseScreenView(
            "onboarding_notifications",
            "OnBoardingNotificationSettingsFragment",
            null
        )
    }

    override fun onResume() {
        super.onResume()

        // Checked in onResume so the label is refreshed after the user comes back from the system
        // settings screen opened below.
        if (hasNotificationRights("fcm_fallback_notification_channel")) {
            binding.txtGoToNotificationSettings.text = getString(R.string.turn_off_notif)
        } else {
            binding.txtGoToNotificationSettings.text = getString(R.string.turn_on_notif)
        }
    }

    private fun initObservers() {
        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed and do not touch
        // a stale binding.
        viewModel.errorCode.observe(viewLifecycleOwner) { code ->
            code?.let {
                when(code) {
                    OnBoardingNotificationSettingsViewModel.ERROR_CREATE_PROFILE -> {
                        showErrorMessage(viewModel.errorMessage ?: getString(R.string.error_could_not_create_anon))
                    }
                    OnBoardingNotificationSettingsViewModel.ERROR_CREATE_FOLLOW_LIST -> {
                        showErrorMessage(viewModel.errorMessage ?: getString(R.string.error_could_not_update_anon_follow))
                    }
                }

                // After the message, the view model is told the code was handled, and the button
                // and spinner are switched back so the user can try again.
                viewModel.handleErrorCode()
                setContinueButtonVisible(true)
                setLoadingVisible(false)
            }
        }

        // Profile creation is only the first step; a true value chains into the follow-list
        // update, while null or false is ignored.
        viewModel.profileCreatedSuccess.observe(viewLifecycleOwner) { value ->
            value?.let {
                if (value) {
                    viewModel.updateUserFollowList()
                }
            }
        }

        viewModel.updateFollowListSuccess.observe(viewLifecycleOwner) { value ->
            value?.let {
                if (value) {
                    sendEventToFirebase("tutorial_complete", null)
                    viewModel.handleNavigation()
                    findNavController().navigate(OnBoardingNotificationSettingsFragmentDirections.actionOnBoardingNotificationSettingsFragmentToNavigationMyFeed())
                }
            }
        }
    }

    private fun initClickListeners() {
        binding.btnContinue.setOnClickListener {
            when {
                viewModel.hasProfile() -> {
                   viewModel.updateWhenUserHasProfile()
                }
                else -> {
                    viewModel.initRegisterAnonAccount()
                }
            }

            // The button is hidden at once, so it cannot be pressed again while a request runs;
            // only the error observer brings it back.
            setContinueButtonVisible(false)
            setLoadingVisible(true)
        }

        binding.txtGoToNotificationSettings.setOnClickListener {
            val intent = Intent()

            // The intent depends on API level: 26 and up uses the public notification-settings
            // action with the package extra, 23 to 25 use the same action string with package and
            // uid extras, and older versions open the app details page through a package: URI, so
            // on API 24 the middle branch runs.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS")
                intent.putExtra("app_package", requireContext().packageName)
                intent.putExtra("app_uid", requireContext().applicationInfo.uid)
            } else {
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                intent.data = Uri.parse("package:${requireContext().packageName}")
            }

            requireContext().startActivity(intent)
        }
    }

    private fun setLoadingVisible(visible: Boolean) {
        binding.loadingSpinner.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setContinueButtonVisible(visible: Boolean) {
        binding.btnContinue.visibility = if (visible) View.VISIBLE else View.GONE
    }
}

/*
 * Shows the first screen a signed-out user sees and routes each button to login, general
 * onboarding or festival onboarding. Each time the view is built it clears the festival onboarding
 * flag through the view model, hides the app chrome and sets the analytics profile type to
 * "unknown". Only the festival button sets the flag again, right before navigating. Terms and
 * privacy links open in a Custom Tab.
 */
package se.dorvivia.bandbond.ui.login.landingpage

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import se.dorvivia.bandbond.databinding.FragmentLandingPageBinding
import timber.log.Timber

@AndroidEntryPoint
class LandingPageFragment : Hilt_LandingPageFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: FragmentLandingPageBinding? = null

    /**
     * Throws a NullPointerException if used outside that window, such as from a late callback
     * after the view is destroyed.
     */
    private val binding: FragmentLandingPageBinding get() = _binding!!
    private val viewModel: LandingPageViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Timber.d("landing page")
        // Cleared on every view creation, so a user who comes back to this page and then picks
        // login or general onboarding does not keep an earlier festival choice.
        viewModel.clearFestivalOnboardingFlag()
        _binding = FragmentLandingPageBinding.inflate(inflater, container, false)
        setupClickListeners()
        // Back from the landing page closes the app
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            requireActivity().finish()
        }
        setNavBarVisible(false)
        setToolbarTransparent(false)
        setToolbarVisible(false)
        setUserAvatarVisible(false)
        setFirebaseProfileType("unknown")
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFirebaseScreenView("start_screen", "LandingPageFragment", null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not keep the destroyed view hierarchy
        // alive.
        _binding = null
    }

    private fun setupClickListeners() {
        binding.clickViewLogin.setOnClickListener {
            findNavController().navigate(
                LandingPageFragmentDirections
                    .actionLandingPageFragmentToLoginFragment()
            )
        }
        binding.letsGoButton.setOnClickListener {
            findNavController().navigate(
                LandingPageFragmentDirections
                    .actionLandingPageFragmentToOnBoardingFragment()
            )
        }
        binding.festivalButton.setOnClickListener {
            // Set before navigating so the flag is already stored when the festival onboarding
            // screen starts.
            viewModel.setFestivalOnboardingFlag()
            findNavController().navigate(
                LandingPageFragmentDirections
                    .actionLandingPageFragmentToOnBoardingFestivalFragment()
            )
        }
        binding.clickViewToS.setOnClickListener {
            openWeb("https://vendor.example/tac")
        }
        binding.clickViewPP.setOnClickListener {
            openWeb("https://vendor.example/privacy_policy")
        }
    }

    /**
     * Any failure to launch, such as no browser on the device, is caught and ignored, so the tap
     * does nothing.
     */
    private fun openWeb(url: String) {
        try {
            val intent = CustomTabsIntent.Builder().build()
            intent.launchUrl(requireContext(), Uri.parse(url))
        } catch (_: Exception) {
        }
    }
}

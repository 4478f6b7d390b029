/*
 * Lets the user enter an access key, submit it through AddAccessKeyViewModel, and see and revoke
 * the profiles they can post to or administer. onCreateView binds the view model, sets up the list
 * adapter, click listeners and LiveData observers, then starts the user data fetch. The view model
 * reports back through LiveData: the profile observer filters and fills the list, and the error
 * and acceptance observers call the view model's handle methods after acting. Tapping a row opens
 * a confirmation dialog before revoking. A support link in the info text opens a mail app with
 * device details filled in.
 */
package se.dorvivia.bandbond.ui.main.personalprofile.edituser

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import se.dorvivia.bandbond.BuildConfig
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.domain.models.profiles.Profile
import se.dorvivia.bandbond.databinding.FragmentAddAccessKeyBinding
import se.dorvivia.bandbond.ui.adapters.AccessCodeAdapter
import se.dorvivia.bandbond.utils.makeLinks

@AndroidEntryPoint
class AddAccessKeyFragment : Hilt_AddAccessKeyFragment() {
    private lateinit var binding: FragmentAddAccessKeyBinding
    private lateinit var accessCodeAdapter: AccessCodeAdapter
    private val viewModel by viewModels<AddAccessKeyViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated first because the adapter, listener and observer setup below all read views
        // from this binding.
        binding = FragmentAddAccessKeyBinding.inflate(inflater, container, false)
        setToolbarTitle(getString(R.string.title_enter_auth_code))
        setToolbarVisible(true)
        setToolbarTransparent(false)
        setNavBarVisible(false)

        binding.viewModel = viewModel

        // The adapter must be set up before initObservers, since the profile observer calls
        // accessCodeAdapter.submitData on the lateinit field.
        initAdapter()
        initClickListeners()
        initObservers()

        // The result arrives through viewModel.profile, which the observer registered above turns
        // into the list.
        viewModel.fetchUserData(true)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setFirebaseScreenView("settings_access_keys", "AddAccessKeyFragment", null)
    }

    private fun initAdapter() {
        // Starts with an empty list; the profile observer supplies rows later, and each row click
        // opens the revoke dialog.
        accessCodeAdapter = AccessCodeAdapter(emptyList()) {
            onItemClicked(it)
        }
        binding.profileList.adapter = accessCodeAdapter
    }

    /**
     * Only OK calls revokeProfile. Cancel has a null listener, so it just closes the dialog.
     */
    private fun onItemClicked(profile: Profile) {
        val dialogBuilder = MaterialAlertDialogBuilder(requireContext())
        dialogBuilder.setTitle("Remove rights")
        dialogBuilder.setMessage("Revoke access to profile ${profile.name}?")
        dialogBuilder.setPositiveButton(R.string.ok) { _, _ ->
            viewModel.revokeProfile(profile)
        }
        dialogBuilder.setNegativeButton(R.string.cancel, null)
        dialogBuilder.show()
    }

    private fun initClickListeners() {
        val accessCodeInfo = binding.txtAccessCodeInfo
        accessCodeInfo.makeLinks(true, Pair("support@helpdesk.example", View.OnClickListener { view ->
            try {
                val emailSelectorIntent = Intent(Intent.ACTION_VIEW)
                // Device and app details prefilled in the support mail body
                val html = "App version: ${BuildConfig.VERSION_NAME} (${BuildConfig.VERSION_CODE})" +
                        "<br/>Android version: ${Build.VERSION.RELEASE}" +
                        "<br/>Android SDK: ${Build.VERSION.SDK_INT}" +
                        "<br/>Model: ${Build.MODEL}" +
                        "<br/>"
                // The HTML is rendered to plain text so the br tags become line breaks. It is then
                // URI-encoded so the spaces and line breaks stay intact inside the body parameter.
                emailSelectorIntent.data =
                    Uri.parse("mailto:support@helpdesk.example?subject=Access keys&body=${Uri.encode(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY).toString())}")
                startActivity(emailSelectorIntent)
            } catch (e: Exception) {
                val msg = getString(R.string.could_not_open_email_app)
                showErrorMessage(msg)
            }
        }))

        binding.btnSubmit.setOnClickListener {
            // A null key counts as empty, because ?: true turns the null into true and the error
            // message is shown.
            if (viewModel.authCode.value?.isEmpty() ?: true) {
                showErrorMessage("Access key can not be empty")
            } else {
                if (viewModel.authCode.value?.isNotEmpty() ?: false) {
                    viewModel.submitAuthCode()
                }
            }
        }
    }

    private fun initObservers() {
        // Each non-null message is shown once and then passed back through handleErrorMessage.
        viewModel.errorMessage.observe(viewLifecycleOwner, {
            it?.let {
                showErrorMessage(it)
                viewModel.handleErrorMessage()
            }
        })
        viewModel.authCodeAccepted.observe(viewLifecycleOwner, {
            if (it == true) {
                Toast.makeText(requireContext(), "Access key accepted", Toast.LENGTH_SHORT).show()
                // Clears the input after acceptance, then reports back through
                // handleAuthCodeAccepted.
                binding.edtTxtAuthCode.text.clear()
                viewModel.handleAuthCodeAccepted()
            }
        })
        viewModel.revokeAccessCodeSuccess.observe(viewLifecycleOwner, {
            if (it == true) {
                Toast.makeText(requireContext(), "Access to profile has now been revoked", Toast.LENGTH_SHORT).show()
            }
        })
        viewModel.profile.observe(viewLifecycleOwner, {
            it?.let {
                // Only profiles the user may post to or administer
                val list = mutableListOf<Profile>()
                for (x in it.profiles) {
                    // A profile with null rights fails both checks and is left out. One with
                    // posting false and admin true is kept.
                    if (x.rights?.posting == true || x.rights?.admin == true) {
                        list.add(x.profile)
                    }
                }
                accessCodeAdapter.submitData(list)
            }
        })
    }
    override fun onDestroyView() {
        // Closes the keyboard before the view is torn down.
        closeKeyBoard()
        super.onDestroyView()
    }
}

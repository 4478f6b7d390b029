/*
 * Shows the screen for renaming the user's profile and binds an EditUserViewModel to its layout.
 * Each edit of the name re-checks the input: it updates the character counter and turns the save
 * button on or off. Pressing save swaps the button for a spinner. The button comes back only when
 * one of three observers fires: name error, general error or success. After the general-error and
 * success events are shown, they are cleared in the ViewModel so they are not shown again.
 */
package se.dorvivia.bandbond.ui.main.personalprofile.edituser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.databinding.FragmentEditProfileNameBinding
import se.dorvivia.bandbond.utils.MAX_CHARACTER_PROFILE_NAME

@AndroidEntryPoint
class EditProfileNameFragment : Hilt_EditProfileNameFragment() {

    /**
     * The viewModels delegate scopes this instance to the fragment, so it survives configuration
     * changes.
     */
    private val viewModel by viewModels<EditUserViewModel>()

    /**
     * This is assigned in onCreateView, and reading it any earlier throws.
     */
    private lateinit var binding: FragmentEditProfileNameBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentEditProfileNameBinding.inflate(inflater, container, false)

        binding.viewModel = viewModel

        setToolbarVisible(true)
        setToolbarTitle(getString(R.string.edit_profile_name))
        setToolbarTransparent(false)
        setUserAvatarVisible(false)
        setNavBarVisible(false)

        initObservers()
        initClickListeners()

        // Save starts disabled until the name observer sees an acceptable, changed name.
        setSaveButtonClickable(false)
        viewModel.fetchUserData()

        return binding.root
    }

    private fun initObservers() {
        viewModel.name.observe(viewLifecycleOwner) {
            binding.edtTxtUserNameInput.error = null
            // Save needs a non-empty name within MAX_CHARACTER_PROFILE_NAME that differs from
            // oldName ignoring case; renaming "Anna" to "anna" leaves it disabled.
            it?.let { input ->
                setSaveButtonClickable(input.isNotEmpty() && input.length <= MAX_CHARACTER_PROFILE_NAME && !input.equals(viewModel.oldName,
                    ignoreCase = true))
                binding.txtCounter.text = "${input.length}/50"
                // Over the limit the counter turns red, and the check above has already disabled
                // save.
                if (input.length > MAX_CHARACTER_PROFILE_NAME) {
                    binding.txtCounter.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorBandbondRed))
                } else {
                    binding.txtCounter.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorColdGray))
                }
            }
        }

        // A name rejected by validation keeps save disabled until the input changes.
        viewModel.errorUserName.observe(viewLifecycleOwner) {
            it?.let { errorMessage ->
                binding.edtTxtUserNameInput.error = errorMessage
                binding.btnSaveProfileName.visibility = View.VISIBLE
                binding.smallLoadingSpinner.visibility = View.GONE
                setSaveButtonClickable(false)
            }
        }

        // After a general failure, save is turned back on so the user can retry without editing.
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            it?.let { errorMessage ->
                showErrorMessage(errorMessage)
                viewModel.handleErrorMessage()
                binding.btnSaveProfileName.visibility = View.VISIBLE
                binding.smallLoadingSpinner.visibility = View.GONE
                setSaveButtonClickable(true)
            }
        }

        // After success, save stays disabled until the name is edited again.
        viewModel.updateUserNameSuccess.observe(viewLifecycleOwner) {
            it?.let {
                Toast.makeText(requireContext(), "Profile name updated", Toast.LENGTH_SHORT).show()
                viewModel.handleUserNameUpdateSuccess()
                binding.btnSaveProfileName.visibility = View.VISIBLE
                binding.smallLoadingSpinner.visibility = View.GONE
                setSaveButtonClickable(false)
            }
        }
    }

    private fun initClickListeners() {
        // The button stays hidden until one of the error or success observers shows it again.
        binding.btnSaveProfileName.setOnClickListener {
            viewModel.updateUserName()
            it.visibility = View.GONE
            binding.smallLoadingSpinner.visibility = View.VISIBLE
        }
    }

    /**
     * Clicks are blocked through isClickable rather than isEnabled, and the grey or red tint alone
     * shows which state the button is in.
     */
    private fun setSaveButtonClickable(clickable: Boolean) {
        if (clickable) {
            binding.btnSaveProfileName.isClickable = true
            binding.btnSaveProfileName.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.colorBandbondRed)
        } else {
            binding.btnSaveProfileName.isClickable = false
            binding.btnSaveProfileName.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.colorColdGray)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        closeKeyBoard()
    }
}

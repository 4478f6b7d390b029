/*
 * Drives the change-password screen: three password inputs read from EditPasswordViewModel, a save
 * button that starts the update, and a spinner that replaces the button while the update runs.
 * onCreateView inflates the binding, wires the observers and the click listener, then sets up the
 * toolbar and disables saving. Input observers clear that field's error and re-check the fields.
 * Result and error observers hide the spinner, bring the button back and decide whether it can be
 * pressed.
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
import se.dorvivia.bandbond.databinding.FragmentEditPasswordBinding

@AndroidEntryPoint
class EditPasswordFragment : Hilt_EditPasswordFragment() {

    private lateinit var binding: FragmentEditPasswordBinding
    /**
     * Scoped to this fragment, so the same view model instance outlives view recreation within it.
     */
    private val viewModel: EditPasswordViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentEditPasswordBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel

        initObservers()
        initClickListeners()

        setNavBarVisible(false)
        setToolbarTransparent(false)
        setUserAvatarVisible(false)
        setToolbarVisible(true)
        setToolbarTitle(getString(R.string.edit_password))
        // Saving starts disabled; validate re-enables it once all three inputs are non-blank.
        setSaveButtonClickable(false)

        return binding.root
    }

    private fun initObservers() {
        // Acts only on non-null values. After showing the message it calls handleErrorMessage,
        // then restores the button and leaves it clickable so the same input can be submitted
        // again.
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            if (it != null) {
                showErrorMessage(it)
                viewModel.handleErrorMessage()
                binding.smallLoadingSpinner.visibility = View.GONE
                binding.btnContinue.visibility = View.VISIBLE
                setSaveButtonClickable(true)
            }
        }

        // The toast appears only for true, but the spinner is swapped back for the button for any
        // non-null value. Saving then stays disabled until an input changes and validate passes.
        viewModel.updatePasswordSuccess.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it) Toast.makeText(requireContext(), "Password updated", Toast.LENGTH_SHORT)
                    .show()
                viewModel.handleUpdatePasswordSuccess()
                binding.smallLoadingSpinner.visibility = View.GONE
                binding.btnContinue.visibility = View.VISIBLE
                setSaveButtonClickable(false)
            }
        }

        // Marks the field and disables saving; editing that field clears the error and runs
        // validate again.
        viewModel.errorCurrentPassword.observe(viewLifecycleOwner) {
            if (it != null) {
                binding.edtTxtCurrentPasswordInput.error = it
                binding.smallLoadingSpinner.visibility = View.GONE
                binding.btnContinue.visibility = View.VISIBLE
                setSaveButtonClickable(false)
            }
        }

        viewModel.errorNewPassword.observe(viewLifecycleOwner) {
            if (it != null) {
                binding.edtTxtNewPasswordInput.error = it
                binding.smallLoadingSpinner.visibility = View.GONE
                binding.btnContinue.visibility = View.VISIBLE
                setSaveButtonClickable(false)
            }
        }

        viewModel.errorRepeatNewPassword.observe(viewLifecycleOwner) {
            if (it != null) {
                binding.edtTxtRepeatNewPasswordInput.error = it
                binding.smallLoadingSpinner.visibility = View.GONE
                binding.btnContinue.visibility = View.VISIBLE
                setSaveButtonClickable(false)
            }
        }

        // Each of the three input observers clears only its own field's error, so an error on
        // another field stays shown.
        viewModel.currentPassword.observe(viewLifecycleOwner) {
            binding.edtTxtCurrentPasswordInput.error = null
            validate()
        }

        viewModel.newPassword.observe(viewLifecycleOwner) {
            binding.edtTxtNewPasswordInput.error = null
            validate()
        }

        viewModel.repeatNewPassword.observe(viewLifecycleOwner) {
            binding.edtTxtRepeatNewPasswordInput.error = null
            validate()
        }
    }

    // The save button is only enabled when all three password fields are filled in.
    private fun validate() {
        // For example, current "abc", new "x" and repeat "  " gives false, because a blank-only
        // repeat counts as missing.
        setSaveButtonClickable(
            !viewModel.currentPassword.value.isNullOrBlank()
                    && !viewModel.newPassword.value.isNullOrBlank()
                    && !viewModel.repeatNewPassword.value.isNullOrBlank())
    }

    private fun initClickListeners() {
        binding.btnContinue.setOnClickListener {
            // The button hides and the spinner shows until one of the result or error observers
            // swaps them back.
            viewModel.updatePassword()
            it.visibility = View.GONE
            binding.smallLoadingSpinner.visibility = View.VISIBLE
        }
    }

    /**
     * The button stays visible either way; only its clickability and its tint, red or gray,
     * change.
     */
    private fun setSaveButtonClickable(booleanValue: Boolean) {
        if (booleanValue) {
            binding.btnContinue.isClickable = true
            binding.btnContinue.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.colorBandbondRed)
        } else {
            binding.btnContinue.isClickable = false
            binding.btnContinue.backgroundTintList =
                ContextCompat.getColorStateList(requireContext(), R.color.colorColdGray)
        }
    }

    override fun onDestroyView() {
        // The keyboard is closed before the superclass tears down the view.
        closeKeyBoard()
        super.onDestroyView()
    }
}

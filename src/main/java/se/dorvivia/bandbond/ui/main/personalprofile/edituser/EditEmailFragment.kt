/*
 * Lets the user change their account e-mail by entering a new address and their password, with all
 * state held in EditUserViewModel. The Continue button is enabled only while both fields are
 * filled and the address differs from the stored one, ignoring case. Tapping it starts updateEmail
 * and swaps the button for a spinner. The error and success observers later hide the spinner, show
 * the button again, and set its enabled state. General error and success events are reset on the
 * view model once they have been shown, so they are not shown twice.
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
import java.util.Locale
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.databinding.FragmentEditEmailBinding

@AndroidEntryPoint
class EditEmailFragment : Hilt_EditEmailFragment() {

    private lateinit var binding: FragmentEditEmailBinding

    /**
     * viewModels() scopes this instance to the fragment, not to the activity.
     */
    private val viewModel: EditUserViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        setToolbarVisible(true)
        setToolbarTitle(getString(R.string.change_email))
        setToolbarTransparent(false)
        setUserAvatarVisible(false)
        setNavBarVisible(false)

        binding = FragmentEditEmailBinding.inflate(inflater, container, false)
        // Gives the layout's data binding access to the view model's fields.
        binding.viewModel = viewModel

        initObservers()
        initClickListeners()

        // The button starts disabled; validate re-enables it only once the input qualifies.
        setSaveButtonClickable(false)

        // Called after the observers are registered, so they receive the loaded values.
        viewModel.fetchUserData()

        return binding.root
    }

    private fun initObservers() {
        viewModel.email.observe(viewLifecycleOwner) {
            // Any edit clears the stale field error and checks again whether saving is allowed.
            binding.edtTxtEmailInput.error = null
            validate()
        }

        viewModel.password.observe(viewLifecycleOwner) {
            binding.edtTxtPasswordInput.error = null
            validate()
        }

        viewModel.errorEmail.observe(viewLifecycleOwner) {
            // A null value means no error, so it leaves the screen unchanged.
            if (it != null) {
                binding.edtTxtEmailInput.error = it
                binding.btnContinue.visibility = View.VISIBLE
                setSaveButtonClickable(false)
                binding.smallLoadingSpinner.visibility = View.GONE
            }
        }

        viewModel.errorPassword.observe(viewLifecycleOwner) {
            // Unlike the e-mail error, a null value also resets the field error, the button and
            // the spinner.
            binding.edtTxtPasswordInput.error = it
            binding.btnContinue.visibility = View.VISIBLE
            setSaveButtonClickable(false)
            binding.smallLoadingSpinner.visibility = View.GONE
        }

        viewModel.errorMessage.observe(viewLifecycleOwner) {
            if (it != null) {
                showErrorMessage(it)
                viewModel.handleErrorMessage()

                binding.btnContinue.visibility = View.VISIBLE
                // After a general failure the button stays enabled so the same input can be sent
                // again.
                setSaveButtonClickable(true)
                binding.smallLoadingSpinner.visibility = View.GONE
            }
        }

        viewModel.updateEmailSuccess.observe(viewLifecycleOwner) {
            if (it != null) {
                Toast.makeText(requireContext(), "E-mail updated successfully", Toast.LENGTH_SHORT)
                    .show()
                // Resetting the event stops the toast from appearing again when the view is
                // recreated.
                viewModel.handleUpdateEmailSuccess()

                binding.btnContinue.visibility = View.VISIBLE
                // Stays disabled until the next edit runs validate again.
                setSaveButtonClickable(false)
                binding.smallLoadingSpinner.visibility = View.GONE
            }
        }
    }

    private fun validate() {
        val isEmpty = viewModel.email.value.isNullOrBlank()
                || viewModel.password.value.isNullOrBlank()

        var newEmail = if (!isEmpty) viewModel.oldEmail.lowercase(Locale.ROOT) != (viewModel.email.value
            ?: "").lowercase(Locale.ROOT) else false

        setSaveButtonClickable(newEmail)
    }

    private fun initClickListeners() {
        binding.btnContinue.setOnClickListener {
            viewModel.updateEmail()

            it.visibility = View.GONE
            binding.smallLoadingSpinner.visibility = View.VISIBLE
        }
    }

    private fun setSaveButtonClickable(isClickable: Boolean) {
        // Both clickability and tint change together, so a disabled button looks gray and ignores
        // taps.
        if (isClickable) {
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
        super.onDestroyView()
        closeKeyBoard()
    }

}

/*
 * Lets the user confirm account removal in a dialog, hands the request to RemoveAccountViewModel
 * and reacts to the LiveData results it posts back. When the stored profile's auth marks Apple,
 * Facebook or Google, the dialog only asks for confirmation and sends a null password. Otherwise
 * it embeds a password field built by createPasswordEdtTextContainer. Errors are shown and then
 * cleared through handleErrorMessage. On success the fragment calls the shared
 * MainActivityViewModel, sets nav bar, toolbar, avatar and festival tab state, opens the landing
 * page and resets the success flag.
 */
package se.dorvivia.bandbond.ui.main.personalprofile.edituser

import android.content.DialogInterface
import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import dagger.hilt.android.AndroidEntryPoint
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.databinding.FragmentConfirmationRemoveAccountBinding
import se.dorvivia.bandbond.ui.MainActivityViewModel
import se.dorvivia.bandbond.utils.dpToPx

@AndroidEntryPoint
class RemoveAccountFragment : Hilt_RemoveAccountFragment() {

    private lateinit var binding: FragmentConfirmationRemoveAccountBinding

    /**
     * viewModels scopes this view model to the fragment, while activityViewModels shares
     * MainActivityViewModel with the hosting activity.
     */
    private val viewModel: RemoveAccountViewModel by viewModels()
    private val mainViewModel: MainActivityViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentConfirmationRemoveAccountBinding.inflate(inflater, container, false)

        // Both need binding, so they run after inflation; observers use viewLifecycleOwner and are
        // dropped when the view is destroyed.
        initClickListeners()
        initObservers()

        return binding.root
    }

    private fun initObservers() {

        viewModel.errorMessage.observe(viewLifecycleOwner) {
            if (it != null) {
                showErrorMessage(it)
                // Resetting to null after showing means a re-attached observer receives null and
                // skips, so the same error is not shown twice.
                viewModel.handleErrorMessage()
            }
        }

        viewModel.removeAccountSuccess.observe(viewLifecycleOwner) {
            // Only true acts; after handleRemoveAccountSuccess the value is null, so a recreated
            // view does not navigate again.
            if (it == true) {
                mainViewModel.handleFestivalIconAtLogout()
                setNavBarVisible(true)
                setToolbarTransparent(false)
                setToolbarVisible(true)
                setUserAvatarVisible(true)
                setFestivalTabVisible(false)
                findNavController().navigate(R.id.landingPageFragment)
                viewModel.handleRemoveAccountSuccess()
            }
        }

    }

    private fun initClickListeners() {
        binding.btnRemoveAccount.setOnClickListener {
            val alertDialog = MaterialAlertDialogBuilder(requireContext())
            alertDialog.setTitle(getString(R.string.remove_account))

            // If logged in with an external account, do not ask for pass.
            val passwordNotNeeded =
                viewModel.profile?.auth?.apple == true ||
                        viewModel.profile?.auth?.facebook == true ||
                        viewModel.profile?.auth?.google == true

            // A null profile, null auth or no external flag set falls through to the password
            // dialog below.
            if (passwordNotNeeded) {
                alertDialog.setMessage("Are you REALLY sure? All your data will be lost. This can not be undone.")
                alertDialog.setPositiveButton(R.string.remove_account) { _, _ ->
                    viewModel.removeAccount(null)
                }

                alertDialog.setNegativeButton(R.string.cancel, null)
                alertDialog.show()

                return@setOnClickListener
            }


            // Add an EditText to write the users password in
            val input = EditText(requireContext())
            alertDialog.setView(createPasswordEdtTextContainer(input))

            alertDialog.setMessage(getString(R.string.remove_acc_input_pass))

            // The listener is left null here and set on the button after show(), because a builder
            // listener would always dismiss the dialog, even with an empty field.
            alertDialog.setPositiveButton(R.string.remove_account, null)

            alertDialog.setNegativeButton(R.string.cancel, null)

            val dialog = alertDialog.show()
            // getButton is only usable once the dialog is shown, so this has to follow
            // alertDialog.show().
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
                // Whitespace-only input such as "  " counts as blank and shows the error; any
                // other text is sent exactly as typed, spaces included.
                if (input.text.isBlank()) {
                    input.error = "Password can not be empty"
                } else {
                    viewModel.removeAccount(input.text.toString())
                    dialog.dismiss()
                }
            }
        }
    }

    private fun createPasswordEdtTextContainer(editText: EditText): LinearLayout {
        val layout = LinearLayout(requireContext())
        layout.orientation = LinearLayout.VERTICAL

        // Create parameters for margin
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        // Side margins come from dpToPx(16) and the top margin from dpToPx(8), with no bottom
        // margin.
        val margin = dpToPx(16).toInt()
        params.setMargins(margin, dpToPx(8).toInt(), margin, 0)

        // Set EditText properties
        editText.layoutParams = params
        editText.gravity = Gravity.CENTER
        // The password variation combined with the text class masks the typed characters.
        editText.inputType =
            InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
        editText.setLines(1)
        editText.maxLines = 1
        editText.hint = getString(R.string.password)

        // Add EditText to the layout
        layout.addView(editText, params)
        return layout
    }
}

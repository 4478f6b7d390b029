/*
 * Lets the user edit their profile description. The incoming navigation argument seeds both the
 * view model's description and the text field, and the view model is also handed to the binding. A
 * text watcher keeps a character counter updated and turns it red above
 * MAX_CHARACTER_PROFILE_DESCRIPTION. Save runs only within that limit and swaps the button for a
 * spinner until the view model reports success or an error through the observers.
 */
package se.dorvivia.bandbond.ui.main.personalprofile.edituser

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.databinding.FragmentEditDescriptionBinding
import se.dorvivia.bandbond.utils.MAX_CHARACTER_PROFILE_DESCRIPTION

@AndroidEntryPoint
class EditDescriptionFragment : Hilt_EditDescriptionFragment() {
    private lateinit var binding: FragmentEditDescriptionBinding
    private val viewModel: EditDescriptionViewModel by viewModels()
    private val args : EditDescriptionFragmentArgs by navArgs()
    /**
     * Last text length seen by the watcher. It is updated only when the watcher receives non-null
     * text.
     */
    private var currentCount = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentEditDescriptionBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // A null argument becomes an empty string, so the field and the view model never start
        // from null.
        viewModel.description.value = args.description ?: ""
        // The watcher is attached after this call, so setting the initial text does not run it.
        binding.edtTxtDescription.setText(viewModel.description.value)
        setToolbarVisible(true)
        setToolbarTitle("")
        setToolbarTransparent(false)
        setUserAvatarVisible(false)
        setNavBarVisible(false)

        initObservers()
        initClickListeners()

        binding.edtTxtDescription.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    currentCount = s.length
                    // Only lengths strictly above the limit turn red. This matches the save check,
                    // so a text of exactly the limit stays gray and can be saved, while one
                    // character more turns red and is refused.
                    if (s.length > MAX_CHARACTER_PROFILE_DESCRIPTION){
                        binding.txtCharCounter.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorBandbondRed))
                    } else {
                        binding.txtCharCounter.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorColdGray))
                    }
                }
                binding.txtCharCounter.setText("$currentCount/10000")

            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Focus and the keyboard are requested once the view exists, so typing can start at once.
        binding.edtTxtDescription.requestFocus()
        showKeyBoard(binding.edtTxtDescription)
    }

    private fun initObservers() {
        // Only non-null messages are handled; each one is shown, handleErrorMessage is called and
        // the spinner is hidden.
        viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            message?.let {
                showErrorMessage(it)
                viewModel.handleErrorMessage()
                binding.smallLoadingSpinner.visibility = View.GONE
            }
        }

        // The toast appears only for true. The analytics event, the handler call and the button
        // and spinner reset run for any non-null result, including false.
        viewModel.saveDescriptionSuccess.observe(viewLifecycleOwner) { res ->
            res?.let {
                if (it){
                    Toast.makeText(requireContext(), "Description updated", Toast.LENGTH_SHORT).show()
                }
                sendEventToFirebase("edit_profile", mutableListOf("content" to "text"))
                viewModel.handleSaveDescriptionSuccess()
                binding.smallLoadingSpinner.visibility = View.GONE
                binding.btnSaveEdit.visibility = View.VISIBLE
            }
        }
    }

    private fun initClickListeners() {
        binding.btnSaveEdit.setOnClickListener {
            if (binding.edtTxtDescription.text.toString().length <= MAX_CHARACTER_PROFILE_DESCRIPTION){
                // Hiding the button blocks repeat taps while saving; the success observer shows it
                // again.
                it.visibility = View.GONE
                binding.smallLoadingSpinner.visibility = View.VISIBLE
                viewModel.saveDescription()
            } else {
                showErrorMessage("Max character count is 10000")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the keyboard that onViewCreated opened.
        closeKeyBoard()
    }
}

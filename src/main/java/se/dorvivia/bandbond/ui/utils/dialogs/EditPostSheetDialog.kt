/*
 * Lets the user edit a post's text in a full-height bottom sheet that shows the post's first image
 * and a live character counter. onCreateView inflates the binding, attaches the text watcher and
 * LiveData observers, then fills the field and image from the post. Save validates the field and
 * hands the trimmed text to EditPostViewModel. A true value on the view model's update LiveData
 * triggers the callback and closes the sheet. An error value shows a toast.
 */
package se.dorvivia.bandbond.ui.utils.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.domain.models.MediaTypeModel
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity
import se.dorvivia.bandbond.databinding.DialogPostEditBinding
import se.dorvivia.bandbond.ui.utils.GlideApp
import se.dorvivia.bandbond.utils.MAX_CHARACTER_POST
import se.dorvivia.bandbond.utils.getOriginalImagePath

@AndroidEntryPoint
class EditPostSheetDialog(
    private val post: PostRemoteEntity,
    private val callback: EditPostCallBack?
) : Hilt_EditPostSheetDialog() {

    private lateinit var binding: DialogPostEditBinding
    private val viewModel: EditPostViewModel by viewModels()

    private val maxText = MAX_CHARACTER_POST

    /**
     * Implemented by the caller. The callback is nullable, so a null one means a successful save
     * only shows the toast and dismisses.
     */
    interface EditPostCallBack {
        fun updatePost(newText: String)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogPostEditBinding.inflate(inflater, container, false)
        // The watcher is attached before setText runs, so loading the post's text fires
        // onTextChanged and fills the counter straight away.
        initObservers()
        initClickListeners()
        setText(post.text)
        setMedia(post.media)
        return binding.root
    }

    private fun setMedia(media: List<MediaTypeModel>?) {
        if (!media.isNullOrEmpty()) {
            // Only the first media item is shown, and its thumbnail is preferred, with a fallback
            // to its url when the thumbnail is null.
            val firstImage = media[0].thumbnail ?: media[0].url
            GlideApp.with(this)
                .load(getOriginalImagePath(firstImage))
                .into(binding.imgPost)
            binding.imgPost.visibility = View.VISIBLE
        } else {
            binding.imgPost.visibility = View.GONE
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)

        // The sheet container only exists once the dialog is showing, so the lookup waits for the
        // show listener.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheet = (dialogInterface as BottomSheetDialog)
                .findViewById<View>(R.id.design_bottom_sheet)

            // When the container is found, it is stretched to MATCH_PARENT and set to
            // STATE_EXPANDED, so the sheet opens at full screen height.
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                setupFullHeight(it)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        return dialog
    }

    private fun setupFullHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    private fun setText(text : String?) {
        binding.editPostText.setText(text ?: "")
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Focusing the field first lets showSoftInput target it. SHOW_IMPLICIT asks for the
        // keyboard without forcing it.
        binding.editPostText.requestFocus()
        val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.editPostText, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun initObservers() {

        binding.editPostText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                sequence?.let {
                    // For 42 typed characters, the counter reads "42/" followed by maxText.
                    binding.txtCounter.text = "${sequence.length}/${maxText}"
                    // The counter turns red only past the limit, and a length exactly equal to
                    // maxText stays gray.
                    if(sequence.length > maxText) {
                        binding.txtCounter.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorBandbondRed))
                    } else {
                        binding.txtCounter.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorColdGray))
                    }
                }
            }
            override fun afterTextChanged(sequence : Editable?) {}
        })

        viewModel.getErrorMessage().observe(viewLifecycleOwner, Observer{
            // Null emissions are skipped. Each non-null message shows one toast before the view
            // model is told that it was handled.
            it?.let {
                Toast.makeText(requireContext(), "Error: $it", Toast.LENGTH_SHORT).show()
                viewModel.handleErrorMessage()
            }
        })

        viewModel.getUpdatePost().observe(viewLifecycleOwner, Observer {
            it?.let {
                // Only true counts as success, so false or null leaves the dialog open.
                if(it) {
                    Toast.makeText(requireContext(), "Post updated", Toast.LENGTH_SHORT).show()
                    callback?.updatePost(binding.editPostText.text.toString().trim())
                    viewModel.handleUpdateSuccess()
                    // The callback receives the field's trimmed text before the dialog is
                    // dismissed.
                    dismiss()
                }
            }
        })
    }

    private fun initClickListeners() {
        binding.btnSave.setOnClickListener {
            // The empty check runs on the trimmed text, the same text sent to the view model.
            if(requireView().findViewById<EditText>(R.id.editPostText).text.toString().trim().isEmpty()) {
                Toast.makeText(requireContext(), "Text can not be empty", Toast.LENGTH_SHORT).show()
                 return@setOnClickListener
             }

            // This length check counts the untrimmed text, including leading and trailing
            // whitespace, while the save on the next step sends the trimmed text.
            if(requireView().findViewById<EditText>(R.id.editPostText).text.toString().length > maxText) {
                Toast.makeText(requireContext(), "Text max length is 10.000 characters", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // The post is assigned to the view model just before updatePost runs, so the update
            // works on this dialog's post.
            viewModel.post = post
            viewModel.updatePost(requireView().findViewById<EditText>(R.id.editPostText).text.toString().trim())
        }

        // Back closes the sheet without saving and without calling the callback.
        binding.btnBack.setOnClickListener {
            dismiss()
        }
    }
}

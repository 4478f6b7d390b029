/*
 * Edits an existing post's text and its band and event tags. onCreate seeds the view model from
 * the navigation argument once. onCreateView fills the views from the view model, and
 * onViewCreated listens on the current back-stack entry's saved state for tags returned by the tag
 * screen. Save checks the length and then asks the view model to update. On success, the post is
 * written into the previous entry's saved state and this screen pops; view-model errors appear as
 * toasts.
 */
package se.dorvivia.bandbond.ui.utils.dialogs

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.domain.models.MediaTypeModel
import se.dorvivia.bandbond.data.domain.models.TagArg
import se.dorvivia.bandbond.data.domain.models.TagProfileData
import se.dorvivia.bandbond.data.domain.models.events.EventTagModel
import se.dorvivia.bandbond.databinding.DialogPostEditBinding
import se.dorvivia.bandbond.ui.main.newpost.TagViewModel
import se.dorvivia.bandbond.ui.utils.GlideApp
import se.dorvivia.bandbond.utils.MAX_CHARACTER_POST
import se.dorvivia.bandbond.utils.getOriginalImagePath
import timber.log.Timber

/**
 * Key under which the edited post is handed back to the previous back-stack entry; the save
 * observer writes the same string literally.
 */
const val KEY_UPDATE_POST = "post-update"

@AndroidEntryPoint
class EditPostFragment : Hilt_EditPostFragment() {

    /**
     * Scoped to this fragment by viewModels(), so the post, the tag selections and the save and
     * error state survive configuration changes.
     */
    private val viewModel: EditPostViewModel by viewModels()

    /**
     * Set in onCreateView; listeners and observers that touch it are all registered after
     * inflation.
     */
    private lateinit var binding: DialogPostEditBinding
    private lateinit var imm: InputMethodManager
    private val args: EditPostFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Timber.d("on create")
        // A view model that outlived the fragment's recreation keeps the user's unsaved tags.
        if (viewModel.hasPost) return
        // From here on the view model, not the argument, is the source of the post for the rest of
        // the screen.
        viewModel.post = args.post
        Timber.d("on create view... Clear... " + args.post.tags?.bands?.size)
        // Clearing before adding makes the argument's tags replace any previous list; a post with
        // bands A and B yields exactly A and B.
        viewModel.newTaggedBands.clear()
        viewModel.newTaggedBands.addAll(args.post.tags?.bands ?: arrayListOf())
        Timber.d("on create view... Null... " + args.post.tags?.events?.size)
        // With tagged events X then Y the result is Y; with none, it stays null.
        viewModel.newTaggedEvent = null
        // The last tagged event wins
        args.post.tags?.events?.forEach { event ->
            viewModel.newTaggedEvent = event
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogPostEditBinding.inflate(inflater, container, false)

        initObservers()
        initClickListeners()
        // Views are filled from the view model so that tags changed before a recreation are still
        // shown.
        setText(viewModel.post.text)
        setMedia(viewModel.post.media)
        updateBandButton(viewModel.newTaggedBands)
        updateEventButton(viewModel.newTaggedEvent)
        imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        setNavBarVisible(false)
        return binding.root
    }

    private fun setMedia(media: List<MediaTypeModel>?) {
        // Only the first media item is shown, preferring its thumbnail over its url; no media
        // hides the image.
        if (media != null && media.isNotEmpty()) {
            GlideApp.with(this).load(
                getOriginalImagePath(
                    media[0].thumbnail
                        ?: media[0].url
                )
            ).into(binding.imgPost)
            binding.imgPost.visibility = View.VISIBLE
        } else {
            binding.imgPost.visibility = View.GONE
        }
    }

    private fun setText(text: String?) {
        binding.editPostText.setText(text ?: "")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.editPostText.requestFocus()
        val imm: InputMethodManager =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.editPostText, InputMethodManager.SHOW_IMPLICIT)
        val navController = findNavController()
        // The tag screen writes its result into this entry's saved state; without an entry, no
        // result is observed.
        val stateHandle = navController.currentBackStackEntry?.savedStateHandle
        if (stateHandle != null) {
            stateHandle.getLiveData<Array<TagArg>>("bands").observe(viewLifecycleOwner) { bands ->
                bands?.let {
                    viewModel.addTaggedBands(it.toList())
                    // The key is removed once consumed, so the same bands are not added again when
                    // the LiveData is observed anew after the view is recreated.
                    stateHandle.remove<Array<TagArg>>("bands")
                    updateBandButton(viewModel.newTaggedBands)
                }
            }
        }

        if (stateHandle != null) {
            stateHandle.getLiveData<EventTagModel>("event-model").observe(viewLifecycleOwner) { event ->
                    viewModel.addTaggedEvents(event)
                    // Consumed once, like the bands: the merge is left to addTaggedEvents, then
                    // the key is removed and the button refreshed.
                    stateHandle.remove<EventTagModel>("event-model")
                    updateEventButton(viewModel.newTaggedEvent)
            }
        }
    }

    private fun updateBandButton(bands: List<TagProfileData>?) {
        // With bands named A and B, the label becomes the tag_bands string, a line break, then "A,
        // B"; a null name is joined as "null".
        if (bands.isNullOrEmpty()) {
            binding.btnTagBands.text = getString(R.string.tag_bands)
        } else {
            val names = mutableListOf<String?>()
            bands.forEach {
                names.add(it.name)
            }
            binding.btnTagBands.text = "${getString(R.string.tag_bands)}\n${names.joinToString(", ")}"
        }

    }


    private fun updateEventButton(events: EventTagModel?) {
        if (events == null) {
            binding.btnTagEvent.text = getString(R.string.new_post_tag_events)
        } else {
            // The chosen event's titleAlt goes on the second line of the button.
            binding.btnTagEvent.text = "${getString(R.string.new_post_tag_events)}\n${events.titleAlt}"
        }

    }

    private fun initObservers() {
        binding.editPostText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let { text ->
                    binding.txtCounter.text = "${text.length}/10000"
                    // Only going past MAX_CHARACTER_POST turns the counter red; a length exactly
                    // at the limit stays gray.
                    if (text.length > MAX_CHARACTER_POST) {
                        binding.txtCounter.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorBandbondRed))
                    } else {
                        binding.txtCounter.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorColdGray))
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        viewModel.getErrorMessage().observe(viewLifecycleOwner) { error ->
            error?.let {
                Toast.makeText(requireContext(), "Error: $it", Toast.LENGTH_SHORT).show()
                // After the toast, the view model is told that the message was handled.
                viewModel.handleErrorMessage()
            }
        }

        viewModel.getUpdatePost().observe(viewLifecycleOwner) { success ->
            when (success) {
                true -> {
                    Toast.makeText(requireContext(), "Post updated", Toast.LENGTH_SHORT).show()
                    // Success is acknowledged before navigating away.
                    viewModel.handleUpdateSuccess()
                    val navController = findNavController()
                    // The previous screen receives viewModel.post under the update key.
                    navController.previousBackStackEntry?.savedStateHandle?.set("post-update", viewModel.post)
                    navController.popBackStack()
                }
                else -> {}
            }
        }
    }

    private fun initClickListeners() {
        binding.btnSave.setOnClickListener {
            // Length is checked before trimming, so text that only trailing spaces push over the
            // limit is still rejected.
            if (binding.editPostText.text.toString().length > MAX_CHARACTER_POST) {
                Toast.makeText(requireContext(), "Text max length is 10.000 characters", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The trimmed text is what the view model saves.
            viewModel.updatePost(binding.editPostText.text.toString().trim())
        }

        binding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.btnTagBands.setOnClickListener {
            closeKeyBoard()
            // The ids of the bands tagged so far go to the tag screen together with State.BANDS.
            val bands = arrayListOf<Long>()
            viewModel.newTaggedBands.forEach {
                bands.add(it.id)
            }

            // A navigation exception is caught and ignored, leaving the user on this screen.
            try {
                findNavController().navigate(
                    EditPostFragmentDirections.actionEditPostFragmentToTagFragment(TagViewModel.State.BANDS, bands.toLongArray())
                )
            } catch (e: Exception) {
            }
        }

        binding.btnTagEvent.setOnClickListener {
            closeKeyBoard()

            val events = arrayListOf<Long>()
            // At most one id is sent; with no event tagged, the array is empty.
            viewModel.newTaggedEvent?.let { events.add(it.id) }

            // Same handling as the bands button, with State.EVENT and the extra "edit" argument.
            try {
                findNavController().navigate(
                    EditPostFragmentDirections.actionEditPostFragmentToTagFragment(TagViewModel.State.EVENT, events.toLongArray(), "edit")
                )
            } catch (e: Exception) {
            }
        }


    }
}

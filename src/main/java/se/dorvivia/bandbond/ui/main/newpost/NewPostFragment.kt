/*
 * Hosts the screen where a signed-in user writes a post with text, media, band and event tags and
 * a link preview, then uploads it in the background as one multipart request. The draft lives in
 * `viewModel.newPostStorage`. It is saved in `onDestroyView` and read back in `restoreStoredData`.
 * While an upload runs, the storage stays marked locked and keeps the upload id, so a recreated
 * view reattaches to the same upload and keeps the inputs disabled. Tag and media results come
 * back from other screens through the back stack entry's saved state handle. Publishing has two
 * steps: the publish button asks for an access token, and the `validToken` observer then builds
 * and starts the upload.
 */
package se.dorvivia.bandbond.ui.main.newpost

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.facebook.FacebookSdk
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import net.gotev.uploadservice.data.UploadInfo
import net.gotev.uploadservice.network.ServerResponse
import net.gotev.uploadservice.observer.request.RequestObserver
import net.gotev.uploadservice.observer.request.RequestObserverDelegate
import net.gotev.uploadservice.protocols.multipart.MultipartUploadRequest
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.domain.models.CreatePostTagModel
import se.dorvivia.bandbond.data.domain.models.TagArg
import se.dorvivia.bandbond.data.domain.models.personalprofiles.ProfileDataModel
import se.dorvivia.bandbond.data.source.remote.entities.CreatePostDataEntity
import se.dorvivia.bandbond.databinding.FragmentNewPostBinding
import se.dorvivia.bandbond.ui.MainActivity
import se.dorvivia.bandbond.ui.utils.GlideApp
import se.dorvivia.bandbond.ui.utils.dialogs.SelectProfileSheetDialog
import se.dorvivia.bandbond.utils.MAX_CHARACTER_POST
import se.dorvivia.bandbond.utils.backendUrl
import se.dorvivia.bandbond.utils.convertUrlToPostLinkTitle
import se.dorvivia.bandbond.utils.getOriginalImagePath
import se.dorvivia.bandbond.utils.getThumbnailPath
import timber.log.Timber
import java.io.File
import java.util.Collections
import java.util.Locale
import java.util.UUID

/**
 * Hilt entry point. `args`, `viewModel` and the adapter and binding fields are only usable once
 * the fragment is attached or its view is created. `isLockState` mirrors the upload lock for the
 * current view. `published` is set only by a successful upload and is read in `onDestroyView`.
 */
@AndroidEntryPoint
class NewPostFragment: Hilt_NewPostFragment() {

    private val args by navArgs<NewPostFragmentArgs>()
    private val viewModel: NewPostViewModel by viewModels()
    private lateinit var mediaAdapter: NewPostMediaAdapter
    private lateinit var binding: FragmentNewPostBinding
    private lateinit var simpleCallback: ItemTouchHelper.SimpleCallback
    private var isLockState = false
    private var published = false

    /**
     * Guests are redirected before any view is built. Popping `navigation_new_post` inclusively
     * keeps the new-post screen off the back stack, so Back from the login prompt does not return
     * here. Navigation errors are swallowed.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainActivity) {
            if (!context.isUserLoggedIn()) {
                val navBuilder = NavOptions.Builder().setPopUpTo(R.id.navigation_new_post, true)
                try {
                    findNavController().navigate(R.id.loginPromptFragment, null, navBuilder.build())
                } catch (e: Exception) {

                }
            }
        }
    }

    /**
     * Opening this screen from anywhere except My Feed discards any stored draft, so only the My
     * Feed entry resumes an earlier draft or a running upload.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!args.fromMyFeed) {
            Timber.d("clear all state")
            viewModel.newPostStorage.clearAllStates()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNewPostBinding.inflate(inflater, container, false)
        // Drag-to-reorder only, with LEFT as the drag direction and no swipe directions, so
        // `onSwiped` is never needed. Each move swaps the two entries in the view model's list,
        // which the adapter shows and the upload later sends in that order.
        simpleCallback = object : ItemTouchHelper.SimpleCallback(
            ItemTouchHelper.LEFT, 0
        ) {
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                try {
                    val fromPosition = viewHolder.absoluteAdapterPosition
                    val toPosition = target.absoluteAdapterPosition
                    Collections.swap(viewModel.newPostMediaModelList, fromPosition, toPosition)
                    recyclerView.adapter?.notifyItemMoved(fromPosition, toPosition)
                } catch (e: Exception) {

                }
                return false
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

        }
        // Order matters here. `storeArgs` must run before `restoreStoredData` so argument tags are
        // written into storage first. The adapter must exist before `restoreStoredData`, because
        // `updateMediaListUi` assigns `mediaAdapter.mediaList`, which would fail on an
        // uninitialised lateinit.
        storeArgs()
        val itemTouchHelper = ItemTouchHelper(simpleCallback)
        itemTouchHelper.attachToRecyclerView(binding.listMedia)
        mediaAdapter = NewPostMediaAdapter(viewModel.newPostMediaModelList, ::removeMedia, ::addMedia, ::mediaClicked)
        binding.listMedia.adapter = mediaAdapter
        initClickListeners()
        initObservers()
        restoreStoredData()
        handleArguments()
        updateTaggedButtons()
        viewModel.getProfilesWithPostingRights()
        setToolbarVisible(true)
        setToolbarTransparent(false)
        setUserAvatarVisible(false)
        setNavBarVisible(args.fromMyFeed)
        checkPublishButtonVisible()
        // Mirrors the stored lock on `blockView`'s clickability, so a view recreated during an
        // upload starts in the locked state.
        binding.blockView.isClickable = viewModel.newPostStorage.isLocked

        // Scroll edittext view
        binding.edtTxtMessage.setOnTouchListener { v, event ->
            if (binding.edtTxtMessage.hasFocus()) {
                // While the message box has focus, the parent is told not to intercept touches, so
                // drags scroll the text rather than the page. An ACTION_SCROLL (generic scroll
                // such as a mouse wheel) hands interception back to the parent and is consumed.
                // Other events return false so the EditText still handles them normally.
                v.parent.requestDisallowInterceptTouchEvent(true)
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_SCROLL -> {
                        v.parent.requestDisallowInterceptTouchEvent(false)
                        return@setOnTouchListener true
                    }
                }
            }
            false
        }

        return binding.root
    }

    /**
     * Merges navigation arguments with the stored draft. Band tags from the arguments replace the
     * stored ones, and when there are none the stored list is kept. The event tag prefers the
     * argument, then the stored event converted to a `TagArg` (a missing `titleAlt` becomes an
     * empty name), and otherwise null.
     */
    private fun storeArgs() {
        viewModel.fromMyFeed = args.fromMyFeed
        viewModel.newPostStorage.run {
            taggedBands = args.bandTags?.toMutableList() ?: viewModel.newPostStorage.taggedBands
        }
        val eventTag: TagArg? = when {
            args.eventTag != null -> {
                args.eventTag
            }
            viewModel.newPostStorage.taggedEvent != null -> {
                viewModel.newPostStorage.taggedEvent?.let { TagArg(it.id, it.titleAlt.orEmpty(), it.type) }
            }
            else -> {
                null
            }
        }
        viewModel.taggedEvent = eventTag
    }

    /**
     * The list's `remove` drops the first element equal to the model. The UI refresh then toggles
     * the empty state and the publish button.
     */
    private fun removeMedia(newPostMediaModel: NewPostMediaModel) {
        Timber.d("remove media: $newPostMediaModel")
        viewModel.newPostMediaModelList.remove(newPostMediaModel)
        updateMediaListUi()
    }

    private fun addMedia() {
        navigateToGallery()
    }

    private fun mediaClicked(model: NewPostMediaModel) {
        try {
            findNavController().navigate(NewPostFragmentDirections.actionNavigationNewPostToNewPostCroppingFragment(model))
        } catch (e: Exception){

        }
    }

    /**
     * Collects results that child screens put on this entry's saved state handle. The `bands`,
     * `events` and `return-media` keys are removed after they are consumed, so the same value is
     * not applied a second time when the view is recreated and the LiveData is observed again.
     */
    private fun handleArguments() {
        val navBackStackEntry = findNavController().currentBackStackEntry
        val savedStateHandle = navBackStackEntry?.savedStateHandle
        savedStateHandle?.getLiveData<Array<TagArg>>("bands")?.observe(viewLifecycleOwner) { result ->
            if (result != null) {
                viewModel.addTaggedBands(result.toList())
                savedStateHandle.remove<Array<TagArg>>("bands")
                updateTaggedButtons()
            }
        }
        savedStateHandle?.getLiveData<TagArg>("events")?.observe(viewLifecycleOwner) { result ->
            Timber.d("result event: $result")
            Timber.d("prev view model tag event: ${viewModel.taggedEvent}")
            viewModel.addTaggedEvent(result)
            savedStateHandle.remove<TagArg>("events")
            updateTaggedButtons()
            Timber.d("now view model tag event: ${viewModel.taggedEvent}")
        }
        savedStateHandle?.getLiveData<NewPostMediaModel>("return-media")?.observe(viewLifecycleOwner) { result ->
            if(result != null) {
                viewModel.addMediaToList(result)
                savedStateHandle.remove<NewPostMediaModel>("return-media")
                updateMediaListUi()
            }
        }
        savedStateHandle?.getLiveData<NewPostMediaModel>("updated-media")?.observe(viewLifecycleOwner) { result ->
            if(result != null) {
                // A crop result is matched to the existing item by `contentMediaUri`, and only its
                // scale and translation are copied, so the item keeps its position. If no item
                // matches, nothing changes. The `isInitialized` guard avoids touching the adapter
                // before `onCreateView` has created it.
                val media = viewModel.newPostMediaModelList.firstOrNull { it.contentMediaUri == result.contentMediaUri }
                media?.scale = result.scale
                media?.xTrans = result.xTrans
                media?.yTrans = result.yTrans
                if (this::mediaAdapter.isInitialized) {
                    mediaAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Each tag kind has two buttons: an empty "tag" button and a filled button that lists the
     * current tags. For example, bands named A and B show "A, B". Event buttons can be tapped only
     * when the screen came from My Feed and no upload is locked. Otherwise a tagged event is shown
     * at half opacity. `setAddToPostText` reads visibilities set above, so it must run last.
     */
    private fun updateTaggedButtons() {
        val bandList = viewModel.taggedBands
        val event = viewModel.taggedEvent
        val btnVisible = !(bandList.isEmpty() && event == null)
        binding.tagContainer.visibility = if (btnVisible) View.VISIBLE else View.GONE
        if (bandList.isEmpty()) {
            binding.btnBandTags.root.visibility = View.GONE
            binding.btnTagBands.root.visibility = View.VISIBLE
            binding.btnTagBands.root.isClickable = !viewModel.newPostStorage.isLocked
        } else {
            binding.btnBandTags.root.isClickable = !viewModel.newPostStorage.isLocked
            binding.btnBandTags.root.visibility = View.VISIBLE
            binding.btnTagBands.root.visibility = View.GONE
            val bandnames = mutableListOf<String>()
            bandList.forEach {
                bandnames.add(it.name)
            }
            val nameString = bandnames.joinToString(", ")
            binding.btnBandTags.txtBands.text = nameString
        }
        if (event == null) {
            binding.btnEventTags.root.visibility = View.GONE
            binding.btnTagEvent.root.visibility = View.VISIBLE
            binding.btnTagEvent.root.isClickable = args.fromMyFeed && !viewModel.newPostStorage.isLocked
        } else {
            binding.btnEventTags.root.isClickable = args.fromMyFeed && !viewModel.newPostStorage.isLocked
            binding.btnEventTags.root.visibility = View.VISIBLE
            binding.btnTagEvent.root.visibility = View.GONE
            binding.btnEventTags.txtBands.text = event.name
            if (!args.fromMyFeed) {
                binding.btnEventTags.imgAdd.alpha = 0.5f
                binding.btnEventTags.imgTag.alpha = 0.5f
                binding.btnEventTags.txtBands.alpha = 0.5f
            }
        }
        setAddToPostText()
    }

    private fun initClickListeners() {
        binding.btnTagBands.root.setOnClickListener {
            navigateBandTagFragment()
        }

        binding.btnBandTags.root.setOnClickListener {
            navigateBandTagFragment()
        }

        binding.btnTagEvent.root.setOnClickListener {
            navigateEventTagFragment()
        }

        binding.btnEventTags.root.setOnClickListener {
            navigateEventTagFragment()
        }

        // Text may be empty when at least one media item or a fetched link exists. The button is
        // disabled before the token request, so repeated taps cannot start a second upload. The
        // upload itself begins in the `validToken` observer.
        binding.btnPublish.setOnClickListener {
            closeKeyBoard()
            if (binding.edtTxtMessage.text.isEmpty() && viewModel.newPostMediaModelList.isEmpty() && viewModel.fetchedLinkModel.value == null) {
                showErrorMessage("Message can not be empty")
                return@setOnClickListener
            }
            if (binding.edtTxtMessage.text.length > MAX_CHARACTER_POST) {
                showErrorMessage("Max 10000 characters allowed in message")
                return@setOnClickListener
            }
            // Records a `create_post` event through `sendEventToFirebase` before the access token
            // is requested.
            sendEventToFirebase("create_post", null)
            it.isClickable = false
            viewModel.getValidAccessToken()
        }

        binding.btnAddMedia.root.setOnClickListener {
            navigateToGallery()
        }
    }

    /**
     * Passes a `new-post` flag and the current media count as `img-number` to the gallery. Picked
     * media returns through the `return-media` key handled in `handleArguments`.
     */
    private fun navigateToGallery() {
        val bundle = Bundle()
        bundle.putBoolean("new-post", true)
        bundle.putInt("img-number", viewModel.newPostMediaModelList.size)
        val navAnimationBuilder = NavOptions.Builder()
        navAnimationBuilder.setEnterAnim(android.R.anim.slide_in_left)
        navAnimationBuilder.setExitAnim(android.R.anim.slide_out_right)
        try {
            findNavController().navigate(
                R.id.galleryFragment,
                bundle,
                navAnimationBuilder.build()
            )
        } catch (e: Exception) {

        }
    }

    /**
     * Sends the ids of the bands already tagged to the tag screen in BANDS mode. For example,
     * bands with ids 4 and 7 become `[4, 7]`. The selection comes back under the `bands` key.
     */
    private fun navigateBandTagFragment() {
        closeKeyBoard()
        val bandIds = mutableListOf<Long>()
        viewModel.taggedBands.forEach { bandIds.add(it.id) }
        try {
            findNavController().navigate(NewPostFragmentDirections.actionNewPostFragmentToTagFragment(TagViewModel.State.BANDS, bandIds.toLongArray()))
        } catch (e: Exception) {

        }

    }

    private fun navigateEventTagFragment() {
        closeKeyBoard()
        try {
            // No id is passed when no event is tagged.
            findNavController().navigate(NewPostFragmentDirections.actionNewPostFragmentToTagFragment(TagViewModel.State.EVENT, viewModel.taggedEvent?.let { longArrayOf(it.id) } ?: longArrayOf()))
        } catch (e: Exception) {

        }

    }

    /**
     * Error messages are shown once and then acknowledged through `handleErrorMessage`.
     */
    private fun initObservers() {
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            if (it != null) {
                showErrorMessage(it)
                viewModel.handleErrorMessage()
            }
        }
        // Counts the personal profiles that have posting or admin rights. With exactly one, the
        // profile switcher avatar is hidden. Otherwise it shows the acting profile's first image
        // as a 96sq thumbnail, or the default avatar, and a tap opens a sheet that changes the
        // acting profile through `onProfileSelected`.
        viewModel.actingProfile.observe(viewLifecycleOwner) { actingProfile ->
            actingProfile?.let {
                val personalProfiles = viewModel.personalProfileModel.profiles
                val profiles = mutableListOf<ProfileDataModel>()
                personalProfiles.forEach { profile ->
                    if (profile.rights?.posting == true || profile.rights?.admin == true) {
                        profiles.add(profile)
                    }
                }
                if (profiles.size == 1) {
                    checkPublishButtonVisible()
                    binding.userAvatar.root.visibility = View.GONE
                    return@observe
                }
                binding.userAvatar.root.visibility = View.VISIBLE
                val delegate = actingProfile.images?.let {
                    if (it.isNotEmpty()) {
                        getThumbnailPath("96sq", it[0].url)
                    } else null
                }
                GlideApp.with(this)
                    .load(delegate ?: R.drawable.avatar)
                    .fallback(R.drawable.avatar)
                    .circleCrop()
                    .into(binding.userAvatar.imgUserAvatar)
                binding.userAvatar.root.setOnClickListener {
                    SelectProfileSheetDialog(
                        viewModel.personalProfileModel,
                        ::onProfileSelected,
                        actingProfile
                    ).show(parentFragmentManager, "select-profile")
                }

                checkPublishButtonVisible()
            }
        }
        // Runs the actual publish once a token arrives. An acting profile is required. The UI is
        // locked and the draft is stored with `isLocked = true` before the upload starts, so
        // leaving and reopening from My Feed restores the locked state rather than an editable
        // copy.
        viewModel.validToken.observe(viewLifecycleOwner) { token ->
            token?.let {
                val actingProfile = viewModel.actingProfile.value
                if (actingProfile != null) {
                    binding.blockView.isClickable = true
                    setPublishButtonClickable(false)
                    isLockState = true
                    lockState(isLockState)
                    viewModel.newPostStorage.isLocked = true
                    viewModel.newPostStorage.storeData(message = binding.edtTxtMessage.text.toString(),
                        taggedBands = viewModel.taggedBands,
                        mediaList = viewModel.newPostMediaModelList,
                        link = viewModel.fetchedLinkModel.value,
                        isLocked = true)

                    val uploadRequest =
                        MultipartUploadRequest(requireContext(), backendUrl("https://api.fanstage.example/v2/posts"))
                    val contentResolver = requireContext().contentResolver

                    val mime = MimeTypeMap.getSingleton()

                    // Each media item becomes a multipart part named `file` with a random UUID
                    // file name. The extension comes from the content resolver's MIME type, and if
                    // that is null, from the URI string. For example, a content URI typed
                    // `image/jpeg` gives `<uuid>.jpg`.
                    viewModel.newPostMediaModelList.forEach {
                        val tempExtension = mime.getExtensionFromMimeType(contentResolver.getType(Uri.parse(it.contentMediaUri)))
                        uploadRequest.addFileToUpload(
                            filePath = it.contentMediaUri,
                            parameterName = "file",
                            fileName = "${UUID.randomUUID()}." + (tempExtension ?: MimeTypeMap.getFileExtensionFromUrl(File(it.contentMediaUri).toString())),
                            // 1 = image, 3 = video
                            contentType = when (it.mediaDataType) {
                                1 -> "image/*"
                                3 -> "video/*"
                                else -> "*/*"
                            }
                        )
                    }

                    // The event list holds zero or one id, and the third tag field is sent as
                    // null. The JSON body carries the trimmed message, the post kind "standard"
                    // and any fetched link.
                    val bands = mutableListOf<Long>()
                    val event = mutableListOf<Long>()

                    viewModel.taggedBands.forEach { band-> bands.add(band.id) }
                    viewModel.taggedEvent?.let { event.add(it.id) }

                    // The upload is retried up to 5 times. It is sent with the acting profile's id
                    // and type as headers and the token as a Bearer Authorization header.
                    // `startUpload` returns the upload id.
                    val uploadId = uploadRequest.setMethod("POST")
                        .addParameter(
                            "json", Gson().toJson(
                                CreatePostDataEntity(
                                    CreatePostTagModel(bands.toList(), event, null),
                                    binding.edtTxtMessage.text.toString().trim(),
                                    "standard",
                                    viewModel.fetchedLinkModel.value
                                )
                            )
                        )
                        .setMaxRetries(5)
                        .addHeader("Profile-ID", "${actingProfile.id}")
                        .addHeader("Profile-Type", actingProfile.type)
                        .addHeader("Authorization", "Bearer $token")
                        .startUpload()

                    // The id is stored so that `restoreStoredData` can reattach an observer to
                    // this same upload after the view is recreated.
                    viewModel.newPostStorage.id = uploadId

                    createObserver(uploadId)

                    Toast.makeText(requireContext(), "You can continue using the app while the post is being uploaded", Toast.LENGTH_SHORT).show()
                } else {
                    showErrorMessage("Invalid profile selected")
                }
            }
        }
        binding.edtTxtMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    binding.txtCharCounter.text = "${it.length}/10000"
                    if ((it.isNotEmpty() && s.last().isWhitespace()) || (before == 0 && count > 2)) {
                        // new word
                        checkForUrlLink(it.toString())
                    }
                    checkPublishButtonVisible()
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
        // A non-null link shows the preview card with image, title and a shortened URL, and hides
        // the loading spinner that `checkForUrlLink` showed. The delete button clears the link but
        // cannot be tapped while locked. Both branches re-check the publish button, because a link
        // alone makes a post publishable.
        viewModel.fetchedLinkModel.observe(viewLifecycleOwner) {
            if (it != null) {
                GlideApp.with(this)
                    .load(getOriginalImagePath(it.image))
                    .fallback(R.drawable.link_post_icon_light)
                    .into(binding.link.linkImage)
                binding.link.txtLinkHeader.text = it.title
                binding.link.txtLinkSubHeader.text = convertUrlToPostLinkTitle(it.url)
                binding.link.btnDeleteLink.setOnClickListener {
                    viewModel.clearLinkData()
                    binding.grpLink.visibility = View.GONE
                }
                binding.link.btnDeleteLink.isClickable = !viewModel.newPostStorage.isLocked
                binding.link.linkCard.visibility = View.VISIBLE
                binding.grpLink.visibility = View.VISIBLE
                binding.link.smallLoadingSpinner.visibility = View.GONE
                checkPublishButtonVisible()
            } else {
                binding.grpLink.visibility = View.GONE
                checkPublishButtonVisible()
            }
        }

        // Each link-fetch error is acknowledged in the view model and then shown as a toast.
        viewModel.errorFetchLink.observe(viewLifecycleOwner) { error ->
            error?.let {
                viewModel.handleFetchLinkError()
                Toast.makeText(requireContext(), error, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * The observer is tied to the view lifecycle and filtered to one upload id, so events from
     * other uploads are ignored. It stops observing when the view is destroyed and is attached
     * again by `restoreStoredData`.
     */
    private fun createObserver(id: String) {
        RequestObserver(requireContext(), viewLifecycleOwner, object : RequestObserverDelegate {
            // Unlocks the screen so the user can edit and retry. This handler does not change the
            // stored lock flag.
            override fun onError(context: Context, uploadInfo: UploadInfo, exception: Throwable) {
                binding.smallLoadingSpinnerUpload.visibility = View.GONE
                binding.btnPublish.text = getString(R.string.publish)
                isLockState = false
                binding.btnPublish.isClickable = true
                lockState(isLockState)
                binding.blockView.isClickable = false
            }

            // Sets `published` so that `onDestroyView` treats the post as done. From My Feed, it
            // navigates to My Feed with `true`. Otherwise, it sets `force` on the previous entry's
            // saved state and pops back.
            override fun onSuccess(context: Context, uploadInfo: UploadInfo, serverResponse: ServerResponse) {
                binding.blockView.isClickable = false
                binding.smallLoadingSpinnerUpload.visibility = View.GONE
                binding.btnPublish.text = getString(R.string.publish)
                isLockState = false
                published = true
                if (args.fromMyFeed) {
                    try {
                        findNavController().navigate(NewPostFragmentDirections.actionNavigationNewPostToNavigationMyFeed(true))
                    } catch (e: Exception) {

                    }
                } else {
                    findNavController().run {
                        this.previousBackStackEntry?.savedStateHandle?.set("force", true)
                        this.popBackStack()
                    }
                }
            }

            override fun onCompleted(context: Context, uploadInfo: UploadInfo) {

            }

            override fun onCompletedWhileNotObserving() { }

            override fun onProgress(context: Context, uploadInfo: UploadInfo) {

            }
        }) { it.uploadId == id } // only react to events of this upload
    }

    private fun checkForUrlLink(text: String) {
        val urlPattern = "https?:\\/\\/\\S+\\.\\S{2,}".toRegex(RegexOption.IGNORE_CASE)

        val match = urlPattern.find(text)
        match?.groups?.let {
            if (!it.isEmpty()) {
                val url = it[0]?.value ?: return
                viewModel.fetchLinkData(url)
                if(viewModel.fetchedLinkModel.value == null) {
                    binding.grpLink.visibility = View.VISIBLE
                    binding.link.linkCard.visibility = View.INVISIBLE
                    binding.link.smallLoadingSpinner.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun onProfileSelected(profileId: Long) {
        viewModel.changeActingProfile(profileId)
    }

    /**
     * If the text is blank or over the limit, publishing is enabled only when media or a link
     * exists and nothing is locked. Otherwise it follows the lock alone. For example, text of
     * 10001 characters with one photo enables the button, and the publish click then rejects it
     * with the length error.
     */
    private fun checkPublishButtonVisible() {
        if(binding.edtTxtMessage.text.toString().isBlank() || binding.edtTxtMessage.text.length > MAX_CHARACTER_POST) {
            if ((viewModel.newPostMediaModelList.isNotEmpty() || viewModel.fetchedLinkModel.value != null) && !viewModel.newPostStorage.isLocked) {
                setPublishButtonClickable(true)
            } else {
                setPublishButtonClickable(false)
            }
        } else {
            setPublishButtonClickable(!viewModel.newPostStorage.isLocked)
        }
    }

    /**
     * Sets clickability and tints the button red when enabled and cold gray when disabled. The
     * colour state list is looked up with `FacebookSdk.getApplicationContext()` as the context.
     */
    private fun setPublishButtonClickable(clickable: Boolean) {
        if (clickable) {
            binding.btnPublish.isClickable = true
            binding.btnPublish.backgroundTintList = ContextCompat.getColorStateList(
                FacebookSdk.getApplicationContext(),
                R.color.colorBandbondRed
            )
        } else {
            binding.btnPublish.isClickable = false
            binding.btnPublish.backgroundTintList = ContextCompat.getColorStateList(
                FacebookSdk.getApplicationContext(),
                R.color.colorColdGray
            )
        }
    }

    /**
     * Refills the view model and widgets from the stored draft. The media list reference is
     * replaced by the stored one, so the refresh that follows must also hand it to the adapter. If
     * an upload was running, its stored id is used to observe it again.
     */
    private fun restoreStoredData() {
        viewModel.restoreLinkData(viewModel.newPostStorage.link)
        binding.edtTxtMessage.setText(viewModel.newPostStorage.text)
        viewModel.taggedBands = viewModel.newPostStorage.taggedBands
        viewModel.newPostStorage.taggedEvent?.let {
            viewModel.taggedEvent = TagArg(it.id, it.titleAlt.orEmpty(), it.type)
        }
        updateTaggedButtons()
        Timber.d("restore stored data")
        viewModel.newPostMediaModelList = viewModel.newPostStorage.mediaList
        updateMediaListUi()
        isLockState = viewModel.newPostStorage.isLocked
        lockState(isLockState)
        if (viewModel.newPostStorage.isLocked) {
            createObserver(viewModel.newPostStorage.id)
        }
    }

    /**
     * The add-media button and the media list are shown alternately. The adapter gets the current
     * list reference because `restoreStoredData` may have replaced it.
     */
    private fun updateMediaListUi() {
        if (viewModel.newPostMediaModelList.isEmpty()) {
            binding.grpListMedia.visibility = View.GONE
            binding.btnAddMedia.root.visibility = View.VISIBLE
        } else {
            binding.btnAddMedia.root.visibility = View.GONE
            binding.grpListMedia.visibility = View.VISIBLE
        }

        mediaAdapter.mediaList = viewModel.newPostMediaModelList
        setAddToPostText()
        checkPublishButtonVisible()
    }

    /**
     * The "add to post" label is shown while either the add-media button or the empty band-tag
     * button is visible. It only reads visibilities, so callers must set those first.
     */
    private fun setAddToPostText() {
        val isAddMediaVisible = binding.btnAddMedia.root.visibility == View.VISIBLE
        val isTagBandsVisible = binding.btnTagBands.root.visibility == View.VISIBLE
        binding.txtAddToPost.visibility = if (isAddMediaVisible || isTagBandsVisible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Content URIs are resolved through the application's content resolver. Any other URI is
     * mapped from its lowercase file extension, and the result is null when the type cannot be
     * found.
     */
    fun getMimeType(uri: Uri): String? {
        val mimeType: String?
        mimeType = if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            val cr = requireContext().applicationContext?.contentResolver
            cr?.getType(uri)
        } else {
            val fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
            MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(fileExtension.lowercase(Locale.ROOT))
        }
        return mimeType
    }

    /**
     * Applies or lifts the lock on the message box, the publish button and the link delete button.
     * `findViewHolderForAdapterPosition` returns null when that row is not laid out, and then the
     * add tile is left unchanged.
     */
    private fun lockState(isLocked: Boolean) {
        binding.edtTxtMessage.isEnabled = !isLocked
        setPublishButtonClickable(!isLocked)
        setPublishButtonUi(isLocked)
        // Looks up the holder at the last position. If it is the add tile, it is hidden while
        // locked.
        val rangeItem = binding.listMedia.findViewHolderForAdapterPosition((binding.listMedia.adapter?.itemCount ?: 0) - 1)
        if (rangeItem != null && rangeItem is NewPostMediaAdapter.NewPostAddViewHolder) {
            rangeItem.binding.root.visibility = if (isLocked) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
        binding.link.btnDeleteLink.visibility = if(isLocked) {
            View.GONE
        } else { View.VISIBLE }
    }

    /**
     * Only the locked case changes the button here: the label is cleared and a spinner is shown.
     * Restoring the text and hiding the spinner is done by the upload observer's handlers.
     */
    private fun setPublishButtonUi(locked: Boolean) {
        if (locked) {
            binding.smallLoadingSpinnerUpload.visibility = View.VISIBLE
            binding.btnPublish.text = ""
        }
    }

    override fun onPause() {
        super.onPause()
        closeKeyBoard()
    }

    /**
     * While an upload is locked, storage is left as the upload code wrote it. Otherwise an
     * unpublished draft is saved with its text, tags, media, link and lock flag for the My Feed
     * entry to restore, and a published one has its stored state cleared.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (!viewModel.newPostStorage.isLocked) {
            if (!published) {
                Timber.d("Store data")
                viewModel.newPostStorage.storeData(
                    binding.edtTxtMessage.text.toString(),
                    viewModel.taggedBands,
                    viewModel.newPostMediaModelList,
                    viewModel.fetchedLinkModel.value,
                    isLockState
                )
            } else {
                viewModel.newPostStorage.clearAllStates()
            }
        }
    }
}

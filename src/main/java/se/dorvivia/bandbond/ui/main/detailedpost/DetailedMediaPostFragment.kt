/*
 * Shows one post's media on a detail screen: a horizontally paged set of images and videos, or a
 * link preview with image, domain, title and type icon when the post has no media list. Post data
 * comes in through updatePostUi from the superclass, which sends it to either the pager or the
 * link views. The pager adapter calls back into this fragment for video control and pinch zoom,
 * and those calls go to videoPlayerUtil and Zoomy. A network observer started in onViewCreated
 * decides video autoplay and pushes that flag into the adapter once the adapter exists.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.navigation.navArgs
import androidx.viewpager2.widget.ViewPager2

import com.ablanco.zoomy.Zoomy
import com.google.android.material.tabs.TabLayoutMediator

import dagger.hilt.android.AndroidEntryPoint

import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.domain.models.LinkModel
import se.dorvivia.bandbond.data.domain.models.MediaTypeModel
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity
import se.dorvivia.bandbond.databinding.FragmentDetailedMediaPostBinding
import se.dorvivia.bandbond.ui.MainActivity
import se.dorvivia.bandbond.ui.adapters.PostMediaViewPagerAdapter
import se.dorvivia.bandbond.ui.interfaces.PostMediaViewPagerAdapterListener
import se.dorvivia.bandbond.ui.utils.GlideApp
import se.dorvivia.bandbond.ui.utils.VideoPlayerUtil
import se.dorvivia.bandbond.ui.viewholders.PostMediaTypeVideoViewHolder
import se.dorvivia.bandbond.utils.calculateCorrectHeight
import se.dorvivia.bandbond.utils.getOriginalImagePath
import se.dorvivia.bandbond.utils.NetworkWatcher

import timber.log.Timber

@AndroidEntryPoint
class DetailedMediaPostFragment : Hilt_DetailedMediaPostFragment(),
    PostMediaViewPagerAdapterListener {

    /**
     * Supplies detailedPostState and fromExclusive, which are handed to initArgs before any view
     * is inflated.
     */
    private val args by navArgs<DetailedMediaPostFragmentArgs>()
    private lateinit var networkWatcher: NetworkWatcher
    /**
     * Created in onAttach only when the host is MainActivity.
     */
    internal lateinit var videoPlayerUtil: VideoPlayerUtil
    /**
     * Assigned only when the post has a non-empty media list; the network observer checks
     * isInitialized before touching it.
     */
    internal lateinit var mediaViewPagerAdapter: PostMediaViewPagerAdapter

    private lateinit var binding: FragmentDetailedMediaPostBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainActivity) {
            // Player errors are shown through showErrorMessage.
            videoPlayerUtil = VideoPlayerUtil(context) {
                showErrorMessage(it)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Timber.d("onCreateView for detailed media post frag")
        //set all for this fragment.
        initArgs(args.detailedPostState, args.fromExclusive)

        super.onCreateView(inflater, container, savedInstanceState)

        // Inflate the layout for this fragment
        binding = FragmentDetailedMediaPostBinding.inflate(inflater, container, false)

        //setup the views
        setupViews(
            inputLayout = binding.commentInputLayout,
            llMain = binding.commentListLayout,
            btnMore = binding.btnMore,
            lSocialBar = binding.socialBar,
            content = binding.content,
            scrollView = binding.scrollView,
            txtTitleHeader = binding.txtTitleHeader,
            headerBackground = binding.postHeader,
            txtPostTitle = binding.txtPostTitle,
            tags = binding.tags
        )

        // The never-autoplay setting is copied here, before onViewCreated starts the network
        // observer that reads it.
        if (::videoPlayerUtil.isInitialized)
            videoPlayerUtil.neverAutoPlay = getViewModel().neverAutoPlayVideosSetting

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must be assigned before initObservers, because the observer reads isOverCellular and
        // isOverWifi from this instance.
        networkWatcher =
            NetworkWatcher.getInstance(
                requireActivity().application
            )

        initObservers()
    }

    override fun onResume() {
        super.onResume()
        // force portrait mode here.
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    private fun initObservers() {
        // Only connected events change anything; a disconnect leaves the last autoplay value in
        // place.
        networkWatcher.watchNetworkAsLiveData().observe(viewLifecycleOwner) { isConnected ->
            if (isConnected) {
                //check if the user wants us to autoplay The videos
                if (videoPlayerUtil.neverAutoPlay) return@observe

                // Wifi alone enables autoplay; cellular needs the user setting too, so cellular
                // with the setting off gives false.
                videoPlayerUtil.autoPlay =
                    (networkWatcher.isOverCellular && getViewModel().autoPlayVideosOverCell())
                            || networkWatcher.isOverWifi

                //set autoplay.
                ::mediaViewPagerAdapter.isInitialized.let {
                    // Without an adapter nothing is applied; the flag waits for a later
                    // connectivity event.
                    if (!it) return@observe
                    mediaViewPagerAdapter.autoPlay = videoPlayerUtil.autoPlay
                    // Rebinds every page so the video holders pick up the new autoPlay flag.
                    mediaViewPagerAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun updatePostUi(post: PostRemoteEntity) {
        super.updatePostUi(post)
        //when the post has been set, we can set the media for the post
        setPostMedia(post)
    }

    private fun setPostMedia(post: PostRemoteEntity) {
        //if we don't have a media array, then we have a link media
        if (post.media.isNullOrEmpty())
            // A null or empty media list takes the link path.
            setLinkMedia(post.link)
        else
            initAdapter(post.media!!)
    }

    private fun initAdapter(mediaArray: List<MediaTypeModel>) {
        // An empty list leaves the pager and link views unchanged.
        if (mediaArray.isEmpty()) return
        var hasVideo = false

        // hasVideo becomes true if any item has type "video"; it only decides the indicator's
        // bottom margin.
        mediaArray.forEach {
            if (it.type == "video")
                hasVideo = true
        }

        with(binding.multimediaViewPager) {
            //set visibility
            visibility = View.VISIBLE
            binding.imgLinkMedia.visibility = View.GONE

            //calculate the new height for the view pager
            val correctHeight: Float = calculateCorrectHeight(mediaArray[0])

            //set the height for the multimedia view
            layoutParams = layoutParams.apply {
                height = correctHeight.toInt()
            }

            //Set orientation to horizontal and init adapter
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // The fragment is passed as listener, so video and zoom events from pages come back to
            // the overrides below.
            mediaViewPagerAdapter =
                PostMediaViewPagerAdapter(
                    mediaArray,
                    this@DetailedMediaPostFragment,
                    correctHeight
                )
            this.adapter = mediaViewPagerAdapter

            //check if we have more than 1 media to show
            if (mediaArray.size > 1) {
                //we have more than 1 media to show. set dots indicator
                TabLayoutMediator(
                    binding.circleIndicator,
                    this
                ) { tab, _ ->
                    tab.view.isClickable = false
                }.attach()
                // The mediator above adds one dot per page and makes each dot non-clickable, so
                // the dots only follow swipes.
                binding.circleIndicator.visibility = View.VISIBLE
                if (!hasVideo) {
                    //no video, so the indicator needs no bottom margin.
                    val params: ConstraintLayout.LayoutParams =
                        binding.circleIndicator.layoutParams as ConstraintLayout.LayoutParams
                    // Only without video is the layout's bottom margin removed; with a video the
                    // margin from the layout stays.
                    params.bottomMargin = 0
                    binding.circleIndicator.layoutParams = params
                }
            } else {
                //we have 1 media to show. Don't set the indicator
                binding.circleIndicator.visibility = View.GONE
            }
        }
    }

    private fun setLinkMedia(link: LinkModel?) {
        // A null link hides the link views but leaves the pager's visibility as it was.
        link?.let { linkModel ->
            // Link is set.
            binding.multimediaViewPager.visibility = View.GONE
            binding.imgLinkMedia.visibility = View.VISIBLE
            binding.linkSource.visibility = View.VISIBLE
            binding.titleContainer.visibility = View.VISIBLE

            // Take care of the imgLinkMedia.
            GlideApp
                .with(this)
                .load(getOriginalImagePath(linkModel.image))
                // Fallback image on error.
                .error(R.drawable.background_02)
                .into(binding.imgLinkMedia)

            //get the source domain for the link.
            val regex = "^(?:https?://)?(?:www\\.)?"
            binding.linkSource.text = linkModel.url?.replace(regex.toRegex(), "")
                ?.let { urlWithoutHttp ->
                    val slashIndex = urlWithoutHttp.indexOf("/")
                    if (slashIndex == -1) urlWithoutHttp
                    else urlWithoutHttp.substring(
                        0, slashIndex
                    )
                }

            //now set link title and the icon
            setLinkTitle(linkModel.title)
            // Must follow setLinkTitle, because setLinkIcon only acts when the title container is
            // visible.
            setLinkIcon(linkModel)


            //Handle the onclick element
            binding.imgLinkMedia.setOnClickListener {
                linkModel.url?.let { link ->
                    if (link.startsWith("bandbond://", ignoreCase = true)) {
                        //we are dealing with an internal link.
                        navigateInternalLink(link)
                    } else {
                        //the url is not internal, launch an ACTION VIEW for it
                        try {
                            ContextCompat.startActivity(
                                requireContext(),
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(link)
                                ), null
                            )
                        } catch (e: ActivityNotFoundException) {
                            // With no app to handle the link, the click is only logged.
                            Timber.w(e, "No activity to open link")
                        }
                    }
                }
            }

        } ?: run {
            // Link not set, hide view.
            binding.imgLinkMedia.visibility = View.GONE
            binding.linkSource.visibility = View.GONE
            binding.titleContainer.visibility = View.GONE
        }
    }

    /**
     * A null title hides the title container, which also keeps setLinkIcon from changing the icon.
     */
    private fun setLinkTitle(linkTitle: String?) {
        linkTitle?.let {
            binding.articleTitle.text = it
            binding.titleContainer.visibility = View.VISIBLE
        } ?: run {
            binding.titleContainer.visibility = View.GONE
        }
    }

    /**
     * When the title container is hidden, the icon and arrow are left in whatever state they
     * already had.
     */
    private fun setLinkIcon(linkModel: LinkModel?) {
        //set link type icon
        binding.titleContainer.let { titleContainer ->
            if (titleContainer.visibility == View.VISIBLE) {
                linkModel?.let { link ->
                    //set the view to be visible.
                    binding.linkImage.visibility = View.VISIBLE
                    binding.linkArrow.visibility = View.VISIBLE

                    // The when is on a nullable Boolean: a null url falls to else, which hides the
                    // icon and arrow and returns -1 so nothing is loaded.
                    when (link.url?.startsWith("bandbond://", ignoreCase = true)) {
                        true -> {
                            R.drawable.social_bandbond
                        }
                        false -> {
                            R.drawable.globe
                        }
                        else -> {
                            binding.linkImage.visibility = View.GONE
                            binding.linkArrow.visibility = View.GONE
                            -1
                        }
                    }.let { resource ->
                        if (resource != -1) {
                            GlideApp
                                .with(this)
                                .load(resource)
                                .into(binding.linkImage)
                        }
                    }
                } ?: run {
                    binding.linkImage.visibility = View.GONE
                    binding.linkArrow.visibility = View.GONE
                }
            }
        }
    }

    override fun onMoreOptionClicked(post: PostRemoteEntity, position: Int) {
        //If we have a video, pause it before showing the options.
        videoPlayerUtil.pauseVideo()
        super.onMoreOptionClicked(post, position)
    }


    override fun volumeClick(videoViewHolder: PostMediaTypeVideoViewHolder) {
        videoPlayerUtil.volumeClick(videoViewHolder)
    }

    override fun playVideo(videoViewHolder: PostMediaTypeVideoViewHolder, force: Boolean) {
        videoPlayerUtil.playVideo(videoViewHolder, force)
    }

    override fun pauseVideo(videoViewHolder: PostMediaTypeVideoViewHolder?) {
        videoPlayerUtil.pauseVideo(videoViewHolder)
    }

    override fun seekTo(milli: Float) {
        // dragging stays true until stopSeek clears it.
        videoPlayerUtil.dragging = true
        videoPlayerUtil.seek(milli)
    }

    override fun stopSeek() {
        videoPlayerUtil.dragging = false
    }

    override fun hasVolume(): Boolean = videoPlayerUtil.hasVolume()

    override fun unregisterZoomy(postImage: View) {
        Zoomy.unregister(postImage)
    }

    override fun registerZoomy(postImage: View) {
        try {
            // Registration can throw IllegalStateException; its message, or a fallback text, is
            // shown to the user.
            Zoomy
                .Builder(requireActivity())
                .target(postImage)
                .register()
        } catch (e: IllegalStateException) {
            showErrorMessage(
                e.message
                    ?: "Could not set pinch zoom"
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops playback when the view is destroyed, so video does not keep playing after leaving
        // the screen.
        videoPlayerUtil.stop()
    }
}

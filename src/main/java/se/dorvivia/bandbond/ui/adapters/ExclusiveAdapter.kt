/*
 * Renders a paged feed of posts in one of five row layouts, chosen from each post's type,
 * category, media and link, and hands every row the click callbacks given to the constructor.
 * getItemViewType returns a layout resource id, onCreateViewHolder maps that id back to a holder
 * class, and onBindViewHolder picks the holder's bind call by its class. Song-of-the-day rows
 * share state with the caller: playState and currentSongPreviewUri are read on every bind, and
 * posSotD and previousPosSotD record which row is playing or was last tapped. Binds that carry a
 * payload refresh only the play button of that row, and binds with an empty payload fall back to a
 * full bind.
 */
package se.dorvivia.bandbond.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.domain.models.SongPreview
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity
import se.dorvivia.bandbond.databinding.ExclusiveItemVideoBinding
import se.dorvivia.bandbond.databinding.PostItemArticleSongOfTheDayBinding
import se.dorvivia.bandbond.databinding.PostItemArticleStandardBinding
import se.dorvivia.bandbond.databinding.PostItemTextBinding
import se.dorvivia.bandbond.ui.MainActivityViewModel
import se.dorvivia.bandbond.ui.interfaces.PostMediaViewPagerAdapterListener
import se.dorvivia.bandbond.ui.utils.GlideRequests
import se.dorvivia.bandbond.ui.viewholders.ExclusiveViewHolder
import se.dorvivia.bandbond.ui.viewholders.PostArticleLinkViewHolder
import se.dorvivia.bandbond.ui.viewholders.PostArticleSongOfTheDayViewHolder
import se.dorvivia.bandbond.ui.viewholders.PostArticleStandardViewHolder
import se.dorvivia.bandbond.ui.viewholders.PostTextViewHolder

/**
 * playState and currentSongPreviewUri are public vars that are read only during binding, so a new
 * value reaches a row only when that row is bound again.
 */
class ExclusiveAdapter(
    private val postMediaViewPagerAdapterListener: PostMediaViewPagerAdapterListener,
    private val onItemClicked: (PostRemoteEntity) -> Unit,
    private val onLikeClicked: (post: PostRemoteEntity, liked: Boolean) -> Unit,
    private val onGoToLikeClicked: (PostRemoteEntity) -> Unit,
    private val onCommentClicked: (PostRemoteEntity) -> Unit,
    private val onGoToCommentClicked: (PostRemoteEntity) -> Unit,
    private val onShareClicked: (PostRemoteEntity) -> Unit,
    private val onTagClicked: (id: Long) -> Unit,
    private val glide: GlideRequests,
    private val navigateInternalLink: ((link: String) -> Unit)?,
    private val sendEventToFirebase: (event: String, params: List<Pair<String, Any>>) -> Unit,
    private val onPlayClick: ((songPreview: SongPreview) -> Unit)?,
    private val onEventClicked: (eventId: Long, title: String) -> Unit,
    var playState: Int,
    var currentSongPreviewUri: String
) : PagingDataAdapter<PostRemoteEntity, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Passed to the standard and text holders at bind time, and changed only through
     * autoPlayVideo.
     */
    private var autoPlay = false
    /**
     * Adapter position of the song-of-the-day row that was last matched as playing or last tapped;
     * -1 means none has been recorded yet.
     */
    var posSotD = -1
    /**
     * Copied from posSotD after a matching full bind and after every payload rebind of a
     * song-of-the-day row.
     */
    var previousPosSotD = -1

    /**
     * The branches are checked in order, and category "song" wins over the media and link tests.
     * For example, an article with a link and one media item skips both middle branches and gets
     * the standard layout, while an article with a link and no media gets the links layout. Any
     * other type, including a null item whose type is null, reaches the else branch and throws.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)?.type) {
        "video" -> R.layout.exclusive_item_video
        "article" -> when {
            getItem(position)?.category?.id == "song" -> R.layout.post_item_article_song_of_the_day
            (getItem(position)?.media.isNullOrEmpty() && getItem(position)?.link == null) -> R.layout.post_item_text
            (getItem(position)?.link != null && getItem(position)?.media.isNullOrEmpty()) -> R.layout.post_item_article_w_links
            else -> R.layout.post_item_article_standard
        }
        else -> throw UnsupportedOperationException("Unknown view")
    }

    /**
     * The view type is the layout id itself, so every branch matches one value that
     * getItemViewType can return.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.exclusive_item_video -> {
                val itemBinding = ExclusiveItemVideoBinding.inflate(inflater, parent, false)
                ExclusiveViewHolder(
                    itemBinding,
                    sendEventToFirebase
                )
            }
            R.layout.post_item_article_standard -> {
                val binding = PostItemArticleStandardBinding.inflate(inflater, parent, false)
                PostArticleStandardViewHolder(
                    binding,
                    sendEventToFirebase,
                    navigateInternalLink
                )
            }
            R.layout.post_item_article_w_links -> {
                // The link holder takes a plain View, so its layout is inflated directly from the
                // view type id rather than through a binding class.
                val view = inflater.inflate(viewType, parent, false)
                PostArticleLinkViewHolder(
                    view,
                    sendEventToFirebase,
                    navigateInternalLink
                )
            }
            R.layout.post_item_article_song_of_the_day -> {
                val binding = PostItemArticleSongOfTheDayBinding.inflate(inflater, parent, false)
                PostArticleSongOfTheDayViewHolder(
                    binding,
                    sendEventToFirebase,
                    navigateInternalLink
                )
            }
            R.layout.post_item_text -> {
                val binding = PostItemTextBinding.inflate(inflater, parent, false)
                PostTextViewHolder(
                    binding,
                    null,
                    sendEventToFirebase,
                    navigateInternalLink
                )
            }
            else -> throw UnsupportedOperationException("Unsupported view")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A null item, such as a paging placeholder, leaves the holder untouched.
        if (getItem(position) != null) {
            when(holder) {
                is ExclusiveViewHolder -> {
                    holder.bind(
                        getItem(position)!!,
                        onItemClicked,
                        onLikeClicked,
                        onGoToLikeClicked,
                        onCommentClicked,
                        onGoToCommentClicked,
                        onShareClicked,
                        glide
                    )
                }
                is PostArticleSongOfTheDayViewHolder -> {

                    // When a preview is playing and this row's Spotify URI equals the current one,
                    // both positions are set to this row, so later payload updates can target it.
                    if (playState == MainActivityViewModel.STATE_SONG_PREVIEW_PLAYING && getItem(position)?.songPreview?.spotifyUri == currentSongPreviewUri) {
                        posSotD = holder.absoluteAdapterPosition
                        previousPosSotD = posSotD
                    }

                    holder.bind(
                        getItem(position)!!,
                        onLikeClicked,
                        onGoToLikeClicked,
                        onCommentClicked,
                        onGoToCommentClicked,
                        onShareClicked,
                        onTagClicked,
                        playState,
                        currentSongPreviewUri,
                        onEventClicked
                    )

                    // The listener is attached only if bind left the play button visible.
                    // Visibility is checked again at click time because a payload update can
                    // change it after bind. A tap always records posSotD, but it calls onPlayClick
                    // only when the post has a song preview and a callback was given.
                    if (holder.playButton.isVisible) {
                        val item = getItem(position)
                        holder.playButton.setOnClickListener {
                            posSotD = holder.absoluteAdapterPosition
                            if (holder.playButton.isVisible) {
                                item?.songPreview?.let { songPreview ->
                                    onPlayClick?.invoke(songPreview)
                                }
                            }
                        }
                    }

                }
                is PostArticleStandardViewHolder -> {
                    holder.bind(
                        getItem(position)!!,
                        onLikeClicked,
                        onGoToLikeClicked,
                        onCommentClicked,
                        onGoToCommentClicked,
                        onShareClicked,
                        onItemClicked,
                        autoPlay,
                        postMediaViewPagerAdapterListener,
                        onTagClicked,
                        onEventClicked
                    )
                }
                is PostArticleLinkViewHolder -> {
                    holder.bind(
                        getItem(position)!!,
                        onLikeClicked,
                        onGoToLikeClicked,
                        onCommentClicked,
                        onGoToCommentClicked,
                        onShareClicked,
                        onItemClicked,
                        onTagClicked,
                        navigateInternalLink,
                        onEventClicked
                    )
                }
                is PostTextViewHolder -> {
                    // Unlike the other holders, the text holder also receives its position and the
                    // post_item_standard layout id.
                    holder.bind(
                        position,
                        getItem(position)!!,
                        onLikeClicked,
                        onGoToLikeClicked,
                        onCommentClicked,
                        onGoToCommentClicked,
                        onShareClicked,
                        onItemClicked,
                        autoPlay,
                        postMediaViewPagerAdapterListener,
                        R.layout.post_item_standard,
                        onTagClicked,
                        onEventClicked
                    )
                }
            }
        }
    }

    /**
     * With an empty payload list, the base class routes to the two-argument onBindViewHolder for a
     * full bind. With a non-empty list, only song-of-the-day holders react, and all other row
     * types keep their current content.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            when (holder) {
                is PostArticleSongOfTheDayViewHolder -> {
                    holder.updatePlayButton(payloads)
                    previousPosSotD = posSotD
                }
            }
        }
    }

    companion object {
        /**
         * Both checks compare whole posts with ==, so a changed post counts as a different item
         * rather than the same item with new contents.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PostRemoteEntity>() {
            override fun areItemsTheSame(oldItem: PostRemoteEntity, newItem: PostRemoteEntity): Boolean {
                return oldItem == newItem
            }
            override fun areContentsTheSame(oldItem: PostRemoteEntity, newItem: PostRemoteEntity): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * No notify call follows, so rows that are already bound keep the old value until they are
     * bound again.
     */
    fun autoPlayVideo(autoPlay: Boolean) {
        this.autoPlay = autoPlay
    }

    fun setPlayingSotDPos() {
    }
}

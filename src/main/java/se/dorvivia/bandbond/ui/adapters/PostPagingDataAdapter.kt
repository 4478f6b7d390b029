/*
 * Renders a paged feed of posts in a RecyclerView, choosing one of several row layouts per post
 * and handing each row's holder the click and analytics callbacks supplied by the screen.
 * getItemViewType picks a layout resource id from the post's type, category, author, media and
 * link. onCreateViewHolder switches on that same id to inflate the matching binding and holder.
 * onBindViewHolder then binds the post, using the callbacks, the autoPlay flag and the shared
 * playback fields. For song-of-the-day rows, playState and currentSongPreviewUri are read at bind
 * time, and posSotD and previousPosSotD record which position holds the playing or last tapped
 * song.
 */
package se.dorvivia.bandbond.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import se.dorvivia.bandbond.R.layout
import se.dorvivia.bandbond.data.domain.models.SongPreview
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity
import se.dorvivia.bandbond.databinding.ExclusiveItemVideoBinding
import se.dorvivia.bandbond.databinding.PostItemArticleSongOfTheDayBinding
import se.dorvivia.bandbond.databinding.PostItemArticleStandardBinding
import se.dorvivia.bandbond.databinding.PostItemImportedBinding
import se.dorvivia.bandbond.databinding.PostItemImportedWLinksBinding
import se.dorvivia.bandbond.databinding.PostItemStandardBinding
import se.dorvivia.bandbond.databinding.PostItemStandardWLinksBinding
import se.dorvivia.bandbond.databinding.PostItemTextBinding
import se.dorvivia.bandbond.ui.MainActivityViewModel
import se.dorvivia.bandbond.ui.interfaces.PostMediaViewPagerAdapterListener
import se.dorvivia.bandbond.ui.utils.GlideApp
import se.dorvivia.bandbond.ui.viewholders.ExclusiveViewHolder
import se.dorvivia.bandbond.ui.viewholders.PostAdvertisementViewHolder
import se.dorvivia.bandbond.ui.viewholders.PostArticleLinkViewHolder
import se.dorvivia.bandbond.ui.viewholders.PostArticleSongOfTheDayViewHolder
import se.dorvivia.bandbond.ui.viewholders.PostArticleStandardViewHolder
import se.dorvivia.bandbond.ui.viewholders.PostFlashViewHolder
import se.dorvivia.bandbond.ui.viewholders.PostImportedLinkViewHolder
import se.dorvivia.bandbond.ui.viewholders.PostImportedViewHolder
import se.dorvivia.bandbond.ui.viewholders.PostStandardViewHolder
import se.dorvivia.bandbond.ui.viewholders.PostStandardWithLinksViewHolder
import se.dorvivia.bandbond.ui.viewholders.PostTextViewHolder

import timber.log.Timber

/**
 * Callbacks are held for the adapter's lifetime and passed unchanged to every holder, so each row
 * reports clicks through the same functions. The nullable ones (navigateInternalLink, onPlayClick)
 * may be absent; onPlayClick is invoked with a safe call and navigateInternalLink is forwarded as
 * is. playState and currentSongPreviewUri are public vars that callers can update; changes reach
 * rows only when those rows are bound again.
 */
class PostPagingDataAdapter(
    private val postMediaViewPagerAdapterListener: PostMediaViewPagerAdapterListener,
    private val onItemClicked: (PostRemoteEntity) -> Unit,
    private val onLikeClicked: (PostRemoteEntity, Boolean) -> Unit,
    private val onGoToLikeClicked: (PostRemoteEntity) -> Unit,
    private val onCommentClicked: (PostRemoteEntity) -> Unit,
    private val onShareClicked: (PostRemoteEntity) -> Unit,
    private val onMoreOptionClicked: (PostRemoteEntity, Int) -> Unit,
    private val onGoToCommentClicked: (PostRemoteEntity) -> Unit,
    private val onTagClicked: (Long) -> Unit,
    private val navigateInternalLink: ((String) -> Unit)?,
    private val sendEventToFirebase: (event: String, bundle: List<Pair<String, Any>>) -> Unit,
    private val onPlayClick: ((SongPreview) -> Unit)?,
    private val onEventClicked: (Long, String) -> Unit,
    var playState: Int,
    var currentSongPreviewUri: String
) : PagingDataAdapter<PostRemoteEntity, RecyclerView.ViewHolder>(
    DIFF_CALLBACK
) {

    /**
     * Read at bind time by the standard, text, imported and article-standard holders;
     * autoPlayVideo updates it, but rows already on screen keep the old value until rebound.
     */
    private var autoPlay: Boolean = false

    /**
     * Adapter position of the song-of-the-day row that is playing or was last tapped; -1 until
     * such a row is bound or clicked.
     */
    var posSotD: Int = -1
    /**
     * Set together with posSotD only when a bound row matches the playing song, so it keeps that
     * position even after a later play tap moves posSotD to another row.
     */
    var previousPosSotD: Int = -1

    /**
     * Payload overload: RecyclerView calls this form for every bind, and a non-empty payload list
     * means only a partial refresh was requested.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // No payloads means a full bind, so control goes through the base class to the
        // two-argument onBindViewHolder below.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            // Only song-of-the-day holders react to a partial update; for every other holder type
            // a payload bind changes nothing on screen.
            when (holder) {
                is PostArticleSongOfTheDayViewHolder -> {
                    // The holder receives the raw payload list and decides itself how to redraw
                    // its play button, without a full rebind.
                    holder.updatePlayButton(payloads)
                }
            }

        }
    }

    /**
     * Full bind: each holder type gets its own argument set, and the layout id passed to some
     * holders mirrors the view type chosen in getItemViewType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem can return null for a placeholder; in that case the let block is skipped and the
        // holder is left with whatever it showed before.
        val model = getItem(position)
        Timber.d("model : ${model?.type} from: ${model?.author?.name} @ pos: $position posted: ${model?.posted}")
        model?.let { post ->
            when (holder) {
                is PostTextViewHolder -> {
                    holder.bind(
                        position,
                        post,
                        onLikeClicked,
                        onGoToLikeClicked,
                        onCommentClicked,
                        onGoToCommentClicked,
                        onShareClicked,
                        onItemClicked,
                        autoPlay,
                        postMediaViewPagerAdapterListener,
                        layout.post_item_standard,
                        onTagClicked,
                        onEventClicked
                    )
                }
                is PostStandardViewHolder -> {
                    holder.bind(
                        position,
                        post,
                        onLikeClicked,
                        onGoToLikeClicked,
                        onCommentClicked,
                        onGoToCommentClicked,
                        onShareClicked,
                        onItemClicked,
                        autoPlay,
                        postMediaViewPagerAdapterListener,
                        layout.post_item_standard,
                        onTagClicked,
                        onEventClicked
                    )
                }
                is PostStandardWithLinksViewHolder -> {
                    holder.bind(
                        position,
                        post,
                        onLikeClicked,
                        onGoToLikeClicked,
                        onCommentClicked,
                        onGoToCommentClicked,
                        onShareClicked,
                        onItemClicked,
                        layout.post_item_standard_w_links,
                        onTagClicked,
                        navigateInternalLink,
                        onEventClicked
                    )
                }
                is PostImportedViewHolder -> {
                    holder.bind(
                        position,
                        post,
                        onItemClicked,
                        autoPlay,
                        postMediaViewPagerAdapterListener,
                        layout.post_item_imported,
                        onShareClicked
                    )
                }
                is PostImportedLinkViewHolder -> {
                    holder.bind(
                        position,
                        post,
                        onItemClicked,
                        layout.post_item_imported_w_links,
                        onShareClicked,
                        navigateInternalLink
                    )
                }
                is PostFlashViewHolder -> {
                    holder.bind(post)
                }
                is ExclusiveViewHolder -> {
                    holder.bind(
                        post,
                        onItemClicked,
                        onLikeClicked,
                        onGoToLikeClicked,
                        onCommentClicked,
                        onGoToCommentClicked,
                        onShareClicked,
                        GlideApp.with(holder.itemView.context)
                    )
                }
                is PostArticleSongOfTheDayViewHolder -> {
                    // The row counts as playing only when the global state is the playing state
                    // and this post's preview URI equals the current one; a post without a song
                    // preview has a null URI and never matches.
                    if (playState == MainActivityViewModel.STATE_SONG_PREVIEW_PLAYING && post.songPreview?.spotifyUri == currentSongPreviewUri
                    ) {
                        // absoluteAdapterPosition is used, so the stored index is the position in
                        // this adapter at bind time.
                        posSotD = holder.absoluteAdapterPosition
                        previousPosSotD = posSotD
                    }
                    holder.bind(
                        model,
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
                    // A click listener is attached only if the holder's bind left the play button
                    // visible. On a recycled holder whose button is now hidden, any listener set
                    // by an earlier bind stays on the button.
                    holder.playButton.apply {
                        if (visibility == View.VISIBLE) {
                            setOnClickListener {
                                // posSotD is recorded before the visibility and preview checks, so
                                // it moves to this row on every tap, even when no callback
                                // follows.
                                posSotD = holder.absoluteAdapterPosition
                                // Visibility is checked again at click time because the button can
                                // be hidden after binding; the songPreview null check keeps the !!
                                // on the next line from throwing.
                                if (this.visibility == View.VISIBLE && post.songPreview != null) {
                                    onPlayClick?.invoke(post.songPreview!!)
                                }
                            }
                        }
                    }
                }
                is PostArticleStandardViewHolder -> {
                    holder.bind(
                        model,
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
                        model,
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
                is PostAdvertisementViewHolder -> {
                }
                else -> {
                }
            }
        }
    }

    /**
     * The returned value is a layout resource id, and onCreateViewHolder switches on that same id,
     * so both methods must list the same set of ids. A null item, a null type or an unrecognised
     * type string throws rather than falling back to a default row.
     */
    override fun getItemViewType(position: Int): Int {
        val model = getItem(position)
        val modelType = model?.type
        model?.let {
            return if (modelType != null) {
                when (modelType) {
                    "article", "video" -> {
                        // The song category is checked first, so an article or video in it always
                        // gets the song-of-the-day row, whatever its author, media or link.
                        if (model.category?.id == "song") {
                            layout.post_item_article_song_of_the_day
                        } else {
                            // Only a video whose author id equals 1 gets the exclusive row; an
                            // article with the same author, or a video by anyone else, falls
                            // through to the media and link checks.
                            if (model.type == "video" && model.author?.id == 1L) {
                                layout.exclusive_item_video
                            } else {
                                // The same three-way rule is used for article, standard and
                                // imported posts. A post with a link and no media gets the links
                                // layout; one with media gets the standard layout whether or not
                                // it has a link; one with neither gets the plain text row. For
                                // example, a standard post with two media items and a link maps to
                                // post_item_standard.
                                if (!model.media.isNullOrEmpty() || model.link != null) {
                                    if (model.link != null && model.media.isNullOrEmpty()) {
                                        layout.post_item_article_w_links
                                    } else {
                                        layout.post_item_article_standard
                                    }
                                } else {
                                    layout.post_item_text
                                }
                            }
                        }
                    }
                    "standard" -> {
                        // Same media and link rule as above, for standard posts: a link with null
                        // or empty media gives post_item_standard_w_links.
                        if (!model.media.isNullOrEmpty() || model.link != null) {
                            if (model.link != null && model.media.isNullOrEmpty()) {
                                layout.post_item_standard_w_links
                            } else {
                                layout.post_item_standard
                            }
                        } else {
                            layout.post_item_text
                        }
                    }
                    "flash" -> {
                        layout.post_item_flash
                    }
                    "imported" -> {
                        // Imported posts follow the same rule but map to the imported layouts; an
                        // imported post with no media and no link shares post_item_text with the
                        // other types.
                        if (!model.media.isNullOrEmpty() || model.link != null) {
                            if (model.link != null && model.media.isNullOrEmpty()) {
                                layout.post_item_imported_w_links
                            } else {
                                layout.post_item_imported
                            }
                        } else {
                            layout.post_item_text
                        }
                    }
                    "advertisement" -> {
                        layout.post_item_advertisement
                    }
                    else -> {
                        // Any type string outside the listed ones, including a differently cased
                        // one, throws while RecyclerView is laying out the row.
                        throw UnsupportedOperationException("Unknown view")
                    }
                }
            } else {
                throw UnsupportedOperationException("Unknown view")
            }
        }
        ?: throw UnsupportedOperationException("Unknown view")
    }


    /**
     * viewType is always a layout id returned by getItemViewType. Most branches inflate a
     * generated view binding with attachToParent false, because RecyclerView attaches the row
     * itself. The article-link, flash and advertisement rows are inflated from the raw layout id
     * instead.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The when has only an else branch, so it just binds the inflater to a name and always
        // runs the inner when.
        return when (val inflater = LayoutInflater.from(parent.context)) {
            else -> {
                when (viewType) {
                    layout.post_item_article_song_of_the_day -> {
                        val binding = PostItemArticleSongOfTheDayBinding.inflate(
                            inflater,
                            parent,
                            false
                        )
                        PostArticleSongOfTheDayViewHolder(
                            binding,
                            sendEventToFirebase,
                            navigateInternalLink
                        )
                    }
                    layout.post_item_article_standard -> {
                        val binding = PostItemArticleStandardBinding.inflate(
                            inflater,
                            parent,
                            false
                        )
                        PostArticleStandardViewHolder(
                            binding,
                            sendEventToFirebase,
                            navigateInternalLink
                        )
                    }
                    // These holders take a plain inflated View rather than a binding, so viewType
                    // itself is passed as the layout to inflate; the early return leaves the outer
                    // when.
                    layout.post_item_article_w_links -> {
                        return PostArticleLinkViewHolder(
                            inflater.inflate(
                                viewType,
                                parent,
                                false
                            ), sendEventToFirebase, navigateInternalLink
                        )
                    }

                    layout.post_item_standard -> {
                        val binding = PostItemStandardBinding.inflate(
                            inflater,
                            parent,
                            false
                        )
                        // Standard, links, text and imported holders also receive
                        // onMoreOptionClicked; the article and song-of-the-day holders do not.
                        PostStandardViewHolder(
                            binding,
                            onMoreOptionClicked,
                            sendEventToFirebase,
                            navigateInternalLink
                        )
                    }

                    layout.post_item_standard_w_links -> {
                        val binding = PostItemStandardWLinksBinding.inflate(
                            inflater,
                            parent,
                            false
                        )
                        PostStandardWithLinksViewHolder(
                            binding,
                            onMoreOptionClicked,
                            sendEventToFirebase,
                            navigateInternalLink
                        )
                    }

                    // The text layout is shared by text-only article, standard and imported posts;
                    // getItemViewType sends all three here.
                    layout.post_item_text -> {
                        val binding = PostItemTextBinding.inflate(
                            inflater,
                            parent,
                            false
                        )
                        PostTextViewHolder(
                            binding,
                            onMoreOptionClicked,
                            sendEventToFirebase,
                            navigateInternalLink
                        )
                    }

                    layout.post_item_imported -> {
                        val binding = PostItemImportedBinding.inflate(
                            inflater,
                            parent,
                            false
                        )
                        PostImportedViewHolder(
                            binding,
                            onMoreOptionClicked,
                            sendEventToFirebase,
                            navigateInternalLink
                        )
                    }

                    layout.post_item_imported_w_links -> {
                        val binding = PostItemImportedWLinksBinding.inflate(
                            inflater,
                            parent,
                            false
                        )
                        PostImportedLinkViewHolder(
                            binding,
                            onMoreOptionClicked,
                            sendEventToFirebase,
                            navigateInternalLink
                        )
                    }

                    // The flash row gets no callbacks at construction; its bind later receives
                    // only the post.
                    layout.post_item_flash -> {
                        return PostFlashViewHolder(
                            inflater.inflate(
                                viewType,
                                parent,
                                false
                            )
                        )
                    }


                    // An advertisement holder is created from its layout, but onBindViewHolder has
                    // an empty branch for it, so no post data is ever bound to it.
                    layout.post_item_advertisement -> {
                        return PostAdvertisementViewHolder(
                            inflater.inflate(
                                viewType,
                                parent,
                                false
                            )
                        )
                    }

                    layout.exclusive_item_video -> {
                        val binding = ExclusiveItemVideoBinding.inflate(
                            inflater,
                            parent,
                            false
                        )
                        // The exclusive holder is built with only the analytics callback; its
                        // click handlers and image loader arrive in bind.
                        ExclusiveViewHolder(
                            binding,
                            sendEventToFirebase
                        )
                    }

                    else -> {
                        // Reached only if getItemViewType returns an id missing from this when, so
                        // new layouts must be added in both places.
                        throw UnsupportedOperationException("Unsupported view")
                    }
                }
            }
        }
    }


    companion object {
        /**
         * Used by PagingDataAdapter to diff old and new pages on a background thread and turn the
         * differences into insert, remove, move and change events.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PostRemoteEntity>() {

            // Items are matched by full equality rather than by an id, so whether an edited post
            // counts as the same item depends on how PostRemoteEntity implements equals.
            override fun areItemsTheSame(oldItem: PostRemoteEntity, newItem: PostRemoteEntity) =
                oldItem == newItem

            // Since this check is identical to areItemsTheSame, any pair already matched as the
            // same item is also treated as having the same contents.
            override fun areContentsTheSame(oldItem: PostRemoteEntity, newItem: PostRemoteEntity) =
                oldItem == newItem
        }
    }

    /**
     * Only stores the flag; to apply it to visible rows, the caller has to trigger a rebind, for
     * example with notifyItemRangeChanged.
     */
    fun autoPlayVideo(autoPlay: Boolean) {
        this.autoPlay = autoPlay
    }
}

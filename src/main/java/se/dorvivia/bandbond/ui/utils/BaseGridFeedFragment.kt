/*
 * Turns a RecyclerView grid of posts into a press-and-hold preview. attachRecyclerView installs a
 * scroll-lockable grid layout manager and builds a GridOnTouchListener wired to onItemLongClicked
 * and onRelease. A long press resolves the pressed view to its post, turns outside input off
 * through the callback, shows a PostPreviewDialog and freezes vertical scrolling; release undoes
 * all three. The Handler made in onCreateView is shared with the touch listener, so clearing it on
 * scroll drops a pending long press. onCreateView must run before attachRecyclerView, and the
 * input callback must be set before the first long press.
 */
package se.dorvivia.bandbond.ui.utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity
import se.dorvivia.bandbond.ui.MainActivity
import se.dorvivia.bandbond.ui.adapters.BandFanFeedGridAdapter
import se.dorvivia.bandbond.ui.adapters.ExploreGridAdapter
import se.dorvivia.bandbond.ui.adapters.GridFeedPagingDataAdapter
import se.dorvivia.bandbond.ui.main.profiles.profilecontent.BaseContentFragment
import se.dorvivia.bandbond.ui.utils.dialogs.PostPreviewDialog
import timber.log.Timber

open class BaseGridFeedFragment : BaseContentFragment() {
    lateinit var gridLayoutManager: ExtendedGridLayoutManager
    lateinit var recyclerView: RecyclerView
    lateinit var videoPlayerUtil: VideoPlayerUtil
    lateinit var postPreviewDialog: PostPreviewDialog
    /**
     * Created in onCreateView and handed to GridOnTouchListener, which posts its delayed
     * long-press action here; stopHandlerOnScroll clears it.
     */
    lateinit var handler: Handler
    lateinit var gridOnTouchListener: GridOnTouchListener
    /**
     * Called with false when a preview opens and true when it closes; being lateinit, it must be
     * supplied through setUserInputEnabled before any long press.
     */
    private lateinit var setUserInputEnabled: (Boolean) -> Unit

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Timber.d("onCreateView")
        handler = Handler()
        if (requireActivity() is MainActivity) {
            // Only created when hosted by MainActivity; onDetach checks isInitialized before
            // stopping it.
            videoPlayerUtil = VideoPlayerUtil(requireActivity(), ::showErrorMessage)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    fun attachRecyclerView(recyclerView: RecyclerView, spanCount: Int) {
        this.recyclerView = recyclerView
        gridLayoutManager = ExtendedGridLayoutManager(requireContext(), spanCount)
        gridOnTouchListener = GridOnTouchListener(::onItemLongClicked, ::onRelease, handler)
        this.recyclerView.apply {
            layoutManager = gridLayoutManager
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Any scroll removes everything pending on the shared handler, so a drag that
                    // starts within the long-press delay never opens a preview.
                    stopHandlerOnScroll()
                }
            })
        }
    }

    private fun onItemLongClicked(itemView: View?) {
        Timber.d("on item longpress : $itemView")
        itemView?.let {
            var post: PostRemoteEntity? = null
            when (val viewHolder = recyclerView.findContainingViewHolder(itemView)) {
                is GridFeedPagingDataAdapter.GridItemViewHolder -> {
                    post = viewHolder.post
                }
                is BandFanFeedGridAdapter.BandFanFeedGridItemViewHolder -> {
                    post = viewHolder.post
                }
                // explore grid items keep the index of their post in the view tag
                is ExploreGridAdapter.ExploreGridItemRightViewHolder -> {
                    // The tag is parsed as an Int index into postList; a tag of "2" picks the
                    // third post held by that row.
                    post =
                        viewHolder.data.postList[itemView.tag.toString()
                            .toInt()]
                }
                is ExploreGridAdapter.ExploreGridItemLeftViewHolder -> {
                    post =
                        viewHolder.data.postList[itemView.tag.toString()
                            .toInt()]
                }
            }
            Timber.d("Post: $post")
            // A view whose holder matches none of the four types leaves post null and gets no
            // preview.
            if (post != null) {
                setUserInputEnabled.invoke(false)
                postPreviewDialog = PostPreviewDialog(requireActivity(), post, videoPlayerUtil)
                postPreviewDialog.also {
                    it.show()
                    val window = it.window
                    // The window is sized after show(), stretching the dialog to full width over a
                    // transparent background.
                    window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.WRAP_CONTENT)
                    window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                }
                // Blocks vertical scrolling so the grid stays put while the finger is still down.
                gridLayoutManager.canScroll = false

            }
        }
    }

    private fun onRelease() {
        Timber.d("onRelease")
        // Scrolling is restored even when no preview was opened.
        gridLayoutManager.canScroll = true
        // Input is re-enabled and a dialog dismissed only once a preview has been created at least
        // once.
        if (::postPreviewDialog.isInitialized) {
            setUserInputEnabled.invoke(true)
            postPreviewDialog.dismiss()
        }
    }

    fun stopHandlerOnScroll() {
        if (::handler.isInitialized)
            handler.removeCallbacksAndMessages(null)
    }

    override fun onDetach() {
        super.onDetach()
        if (::videoPlayerUtil.isInitialized)
            videoPlayerUtil.stop()
    }

    inner class ExtendedGridLayoutManager(context: Context, spanCount: Int) :
        GridLayoutManager(context, spanCount) {
        var canScroll: Boolean = true
        /**
         * RecyclerView asks this before scrolling vertically, so false freezes the grid.
         */
        override fun canScrollVertically(): Boolean {
            return canScroll
        }
    }

    fun setUserInputEnabled(setUserInputEnabled: (Boolean) -> Unit) {
        this.setUserInputEnabled = setUserInputEnabled
    }
}

/*
 * Turns paged ProfileCellUiModel items into list rows: band, artist, user and other profile cells,
 * section headers, and a following-stats cell. getItemViewType maps each item variant to a layout
 * resource id. onCreateViewHolder uses that id both to inflate and to choose the holder.
 * onBindViewHolder then casts the holder back to the matching type, so all three must stay in
 * step. createSections fills indexList with position ranges per separator, which getPopupText
 * reads for the fast-scroll label.
 */
package se.dorvivia.bandbond.ui.adapters

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.util.Range
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import me.zhanghai.android.fastscroll.PopupTextProvider
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.domain.models.CurrentlyPlayingModel
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.ShallowProfile
import se.dorvivia.bandbond.databinding.ListItemFollowingStatsBinding
import se.dorvivia.bandbond.ui.models.ProfileCellUiModel
import se.dorvivia.bandbond.ui.utils.GlideRequests
import se.dorvivia.bandbond.ui.viewholders.ArtistCellViewHolder
import se.dorvivia.bandbond.ui.viewholders.BandCellViewHolder
import se.dorvivia.bandbond.ui.viewholders.BaseProfileCellViewHolder
import se.dorvivia.bandbond.ui.viewholders.FollowingStatsCellViewHolder
import se.dorvivia.bandbond.ui.viewholders.OthersCellViewHolder
import se.dorvivia.bandbond.ui.viewholders.SectionHeaderViewHolder
import se.dorvivia.bandbond.ui.viewholders.UserCellViewHolder
import timber.log.Timber

/**
 * state and singleAdd go unchanged into every profile cell's bind; the nullable callbacks are
 * passed straight through to the holders.
 */
open class ProfileListAdapter(
    private val glide: GlideRequests,
    private val state: Int,
    private val singleAdd: Boolean,
    private val onItemClick: ((ShallowProfile) -> Unit)?,
    private val onPlayClick: ((Long, String) -> Unit)?,
    private val onAddClick: ((ShallowProfile) -> Unit)?,
    private val onFollowingCategoryClicked: ((String) -> Unit)?
) : PagingDataAdapter<ProfileCellUiModel, RecyclerView.ViewHolder>(DIFF_CALLBACK), PopupTextProvider {

    /**
     * A band row shows as playing only when isPlaying is true and currentlyPlayingSong's bandId
     * equals the band's id; setting these does not rebind visible rows by itself.
     */
    var isPlaying: Boolean = false
    var currentlyPlayingSong: CurrentlyPlayingModel? = null
    /**
     * One-shot flag: the next bound holder that is a BaseProfileCellViewHolder plays the swipe
     * hint, then the flag is cleared.
     */
    var showHint: Boolean = false
    /**
     * Default header gravity and text colors, taken from the first header holder created, so
     * recycled headers can be reset before special styling.
     */
    private var headerGravity: Int? = null
    private var headerTextColors: ColorStateList? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // PagingDataAdapter.getItem can return null for a placeholder; then no branch matches and
        // the holder is left as it was.
        val item = getItem(position)
        if (holder is BaseProfileCellViewHolder && showHint) {
            hintSwipe(holder)
            showHint = false
        }
        if (item is ProfileCellUiModel.Band) {
            val cell = holder as BandCellViewHolder
            val id = item.band.id
            // Example: song bandId 42 and band id 42 with isPlaying false gives not playing.
            val playing = currentlyPlayingSong?.bandId == id && isPlaying
            cell.bind(state, singleAdd, item.band, playing, onAddClick, onItemClick, onPlayClick, true, item.divider)
        } else if (item is ProfileCellUiModel.Artist) {
            val cell = holder as ArtistCellViewHolder
            cell.artistBind(state, singleAdd, item.member, onAddClick, onItemClick, item.divider)
        } else if (item is ProfileCellUiModel.User) {
            val cell = holder as UserCellViewHolder
            cell.bind(state, singleAdd, item.userProfile, onAddClick, onItemClick, item.divider)
        } else if (item is ProfileCellUiModel.Others) {
            val cell = holder as OthersCellViewHolder
            cell.bind(state, singleAdd, item.userProfile, onAddClick, onItemClick, item.divider)
        } else if (item is ProfileCellUiModel.Separator) {
            val title = holder as SectionHeaderViewHolder
            title.bind(item.title)
            // Reset first, because a recycled header may still carry the centered, cold-gray style
            // of a "+" title.
            headerGravity?.let { title.letterView.gravity = it }
            headerTextColors?.let { title.letterView.setTextColor(it) }
            when {
                // Titles starting with "+" get a black background, centered text and cold-gray
                // color; "New bands" only changes the background to red and keeps the reset text
                // style.
                item.title.startsWith("+") -> {
                    holder.itemView.setBackgroundResource(R.color.colorBlack)
                    title.letterView.setBackgroundResource(R.color.colorBlack)
                    title.letterView.gravity = Gravity.CENTER
                    title.letterView.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.colorColdGray))
                }
                item.title.equals("New bands", ignoreCase = true) -> {
                    holder.itemView.setBackgroundResource(R.color.colorBandbondRed)
                    title.letterView.setBackgroundResource(R.color.colorBandbondRed)
                }
                else -> {
                    holder.itemView.setBackgroundResource(R.color.colorAlmostBlack)
                    title.letterView.setBackgroundResource(R.color.colorAlmostBlack)
                }
            }
        } else if (item is ProfileCellUiModel.FollowingStats) {
            val stats = holder as FollowingStatsCellViewHolder
            stats.bind(item.numBands, item.numArtist, item.numUsers, item.numOthers, onFollowingCategoryClicked)
        }
    }

    private fun hintSwipe(viewHolder: BaseProfileCellViewHolder) {
        // Slides the foreground 200 px left over 250 ms, then back 200 px with an overshoot over
        // 400 ms, so the net offset ends at zero.
        viewHolder.foreground.animate()
                .setDuration(250)
                .translationXBy(-200f)
                .withEndAction {
                    viewHolder.foreground.animate()
                            .setInterpolator(OvershootInterpolator(1f))
                            .setDuration(400).translationXBy(+200f).start()
                }.start()
    }

    override fun getItemViewType(position: Int): Int {
        // A position past the end reads the last item instead, e.g. itemCount 10 and position 12
        // read item 9. A null placeholder matches no variant and throws.
        val item = if (position > itemCount - 1) getItem(itemCount - 1) else getItem(position)
        return when (item) {
            is ProfileCellUiModel.Band -> {
                R.layout.list_item_band
            }
            is ProfileCellUiModel.Artist -> {
                R.layout.list_item_artist
            }
            is ProfileCellUiModel.User -> {
                R.layout.list_item_user
            }
            is ProfileCellUiModel.Separator -> {
                R.layout.list_item_section_header
            }
            is ProfileCellUiModel.FollowingStats -> {
                R.layout.list_item_following_stats
            }
            is ProfileCellUiModel.Others -> {
                R.layout.list_item_other
            }
            else -> throw UnsupportedOperationException("Unknown view")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val holder: RecyclerView.ViewHolder
        // The view type is itself a layout id, so it is inflated directly. Every id not listed,
        // including the section header, falls to the header branch.
        when (viewType) {
            R.layout.list_item_band -> {
                val view = inflater.inflate(viewType, parent, false)
                holder = BandCellViewHolder(view, glide)
            }
            R.layout.list_item_artist -> {
                val view = inflater.inflate(viewType, parent, false)
                holder = ArtistCellViewHolder(view, glide)
            }
            R.layout.list_item_user -> {
                val view = inflater.inflate(viewType, parent, false)
                holder = UserCellViewHolder(view, glide)
            }
            R.layout.list_item_following_stats -> {
                // The stats cell is built from its view binding rather than a plain inflated view.
                val binding = ListItemFollowingStatsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                holder = FollowingStatsCellViewHolder(binding)
            }
            R.layout.list_item_other -> {
                val view = inflater.inflate(viewType, parent, false)
                holder = OthersCellViewHolder(view, glide)
            }
            else -> {
                val view = inflater.inflate(viewType, parent, false)
                val header = SectionHeaderViewHolder(view)
                // Captured only once, from a freshly inflated header before any bind has changed
                // it.
                if (headerTextColors == null) {
                    headerGravity = header.letterView.gravity
                    headerTextColors = header.letterView.textColors
                }
                holder = header
            }
        }
        return holder
    }

    /**
     * Each entry pairs an inclusive position range with its popup label. A section ends at the
     * next separator's index, so neighbours share that boundary position.
     */
    var indexList: MutableList<Pair<Range<Int>, String>> = mutableListOf()

    /**
     * Entries are appended, never cleared, and earlier entries take precedence in getPopupText.
     * indexOf relies on equality, so equal separators resolve to their first occurrence.
     */
    fun createSections(bands: List<ProfileCellUiModel>) {
        val sections = bands.filterIsInstance<ProfileCellUiModel.Separator>()
        sections.forEachIndexed { index, section ->
            val endIndex = if (index + 1 > sections.lastIndex) bands.lastIndex else bands.indexOf(sections[index + 1])

            // Recommendation sections are shown as a star in the fast-scroll popup
            val title = when {
                // Example: separators at 0 and 5 in a 9-item list give ranges [0,5] and [5,8];
                // position 5 returns the first label.
                section.title.equals("Recommendations", ignoreCase = true) -> '★'.toString()
                section.title.equals("New bands", ignoreCase = true) -> '★'.toString()
                else -> section.title
            }

            indexList.add(Pair(Range(bands.indexOf(section), endIndex), title))
        }
    }

    override fun getPopupText(position: Int): String {
        Timber.d("Position: $position")
        // The first range containing the position wins; a position outside all ranges gives an
        // empty label.
        return indexList.firstOrNull { it.first.contains(position) }?.second ?: ""
    }

    companion object {

        /**
         * Items match only when both are the same variant. Profiles, posts and events match by id,
         * and separators by title. Stats cells match on band, artist and user counts; numOthers is
         * not compared.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ProfileCellUiModel>() {
            override fun areItemsTheSame(oldShallow: ProfileCellUiModel, newItem: ProfileCellUiModel): Boolean {
                return when {
                    oldShallow is ProfileCellUiModel.Band && newItem is ProfileCellUiModel.Band -> {
                        oldShallow.band.id == newItem.band.id
                    }
                    oldShallow is ProfileCellUiModel.Separator && newItem is ProfileCellUiModel.Separator -> {
                        oldShallow.title == newItem.title
                    }
                    oldShallow is ProfileCellUiModel.Artist && newItem is ProfileCellUiModel.Artist -> {
                        oldShallow.member.id == newItem.member.id
                    }
                    oldShallow is ProfileCellUiModel.User && newItem is ProfileCellUiModel.User -> {
                        oldShallow.userProfile.id == newItem.userProfile.id
                    }
                    oldShallow is ProfileCellUiModel.FollowingStats && newItem is ProfileCellUiModel.FollowingStats -> {
                        oldShallow.numArtist == newItem.numArtist &&
                                oldShallow.numBands == newItem.numBands &&
                                oldShallow.numUsers == newItem.numUsers
                    }
                    oldShallow is ProfileCellUiModel.GlobalPost && newItem is ProfileCellUiModel.GlobalPost -> {
                        oldShallow.post.id == newItem.post.id
                    }
                    oldShallow is ProfileCellUiModel.GlobalEvent && newItem is ProfileCellUiModel.GlobalEvent -> {
                        oldShallow.event.id == newItem.event.id
                    }
                    oldShallow is ProfileCellUiModel.Others && newItem is ProfileCellUiModel.Others -> {
                        oldShallow.userProfile.id == newItem.userProfile.id
                    }
                    else -> false
                }
            }

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldShallow: ProfileCellUiModel, newItem: ProfileCellUiModel): Boolean {
                // Contents comparison relies on ProfileCellUiModel's own equals.
                return oldShallow == newItem
            }
        }
    }
}

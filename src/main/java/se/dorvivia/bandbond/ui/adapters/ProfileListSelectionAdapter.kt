/*
 * Shows a mixed list of artist, band and user profiles in a RecyclerView and lets the user pick
 * from it, either through each row's add button or, when asRadioButtons is set, as a single-choice
 * list where tapping a row selects it. getItemViewType maps each profile's type string to a layout
 * id, and onCreateViewHolder reuses that id both to inflate and to choose the holder class.
 * onBindViewHolder binds every row as addable, then restores which holder shows the selection. In
 * radio mode lastClickedVh and selectedProfile together track the one selected row, and a tap
 * moves the highlight by animating the new row on and the old row off before reporting the profile
 * through onAddClicked.
 */
package se.dorvivia.bandbond.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.ShallowProfile
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.implementations.ShallowArtistProfile
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.implementations.ShallowBandProfile
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.implementations.ShallowUserProfile
import se.dorvivia.bandbond.ui.utils.GlideRequests
import se.dorvivia.bandbond.ui.viewholders.ArtistCellViewHolder
import se.dorvivia.bandbond.ui.viewholders.BandCellViewHolder
import se.dorvivia.bandbond.ui.viewholders.BaseProfileCellViewHolder
import se.dorvivia.bandbond.ui.viewholders.UserCellViewHolder

/**
 * onAddClicked serves as the add-button callback outside radio mode and as the selection callback
 * inside it; singleAdd and glide are passed unchanged to every holder.
 */
class ProfileListSelectionAdapter(
        private val asRadioButtons: Boolean,
        var profileList: List<ShallowProfile>,
        private val singleAdd: Boolean,
        private val onAddClicked: (ShallowProfile) -> Unit,
        private val glide: GlideRequests
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // just use this for radio button style selection
    var lastClickedVh: BaseProfileCellViewHolder? = null
    // the profile picked by a tap; until the first tap the followed profile counts as selected
    private var selectedProfile: ShallowProfile? = null

    /**
     * viewType is the layout resource id returned by getItemViewType, so it can be inflated
     * directly; any other id throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.list_item_artist -> ArtistCellViewHolder(inflater.inflate(viewType, parent, false), glide)
            R.layout.list_item_user -> UserCellViewHolder(inflater.inflate(viewType, parent, false), glide)
            R.layout.list_item_band -> BandCellViewHolder(inflater.inflate(viewType, parent, false), glide)
            else -> throw UnsupportedOperationException("Unknown view")
        }
    }

    /**
     * The casts rely on getItemViewType having mapped the same type string to the matching holder;
     * an unknown type never gets here because getItemViewType throws first.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = profileList[position]
        when (item.type) {
            "artist" -> (holder as ArtistCellViewHolder).also {
                // Every row is bound selectable (state 1). In radio mode onAddClicked is null, so
                // the row click listener reports the selection instead.
                it.artistBind(
                        state = STATE_CAN_ADD,
                        singleAdd = singleAdd,
                        member = item as ShallowArtistProfile,
                        onAddClick = if (!asRadioButtons) onAddClicked else null,
                        onItemClick = null,
                        divider = false)
                // the member variable is initialized here so we can determine the initial increment or decrement in the background color
                setLastSelectedVh(item, it)
                // Attaches a row listener only in radio mode; otherwise the row keeps whatever the
                // bind call set up.
                setClickListenerAsRadioButton(it, item)
            }
            "band" -> (holder as BandCellViewHolder).also {
                it.bind(
                        state = STATE_CAN_ADD,
                        singleAdd = singleAdd,
                        band = item as ShallowBandProfile,
                        isPlaying = false,
                        onAddClick = if (!asRadioButtons) onAddClicked else null,
                        onItemClick = null,
                        onPlayClick = null,
                        showPlayIcon = false,
                        divider = false
                )
                // the member variable is initialized here so we can determine the initial increment or decrement in the background color
                setLastSelectedVh(item, it)
                setClickListenerAsRadioButton(it, item)
            }
            "user" -> (holder as UserCellViewHolder).also {
                it.bind(
                        state = STATE_CAN_ADD,
                        singleAdd = singleAdd,
                        userProfile = item as ShallowUserProfile,
                        onAddClick = if (!asRadioButtons) onAddClicked else null,
                        onItemClick = null,
                        divider = false
                )
                // the member variable is initialized here so we can determine the initial increment or decrement in the background color
                setLastSelectedVh(item, it)
                setClickListenerAsRadioButton(it, item)
            }
        }
    }

    /**
     * The holder that shows the selected profile becomes lastClickedVh: the tapped one, or before
     * any tap a followed one (if several are followed, the last one bound wins). A holder that is
     * rebound to another profile stops being lastClickedVh.
     */
    private fun setLastSelectedVh(model: ShallowProfile, rv: BaseProfileCellViewHolder) {
        // Before any tap, selectedProfile is null, so the test falls back to isFollowing: true
        // selects the row, while false or null does not. After a tap only equality with
        // selectedProfile counts, and follow state is ignored.
        if (selectedProfile?.let { it == model } ?: (model.isFollowing == true)) {
            lastClickedVh = rv
        } else if (rv == lastClickedVh) {
            lastClickedVh = null
        }
    }

    private fun setClickListenerAsRadioButton(rv: BaseProfileCellViewHolder, model: ShallowProfile) {
        if (asRadioButtons) {
            rv.itemView.setOnClickListener {
                // Tapping the row that is already selected does nothing, so onAddClicked is not
                // sent again for it. The old row must be turned off before lastClickedVh is
                // overwritten; with the order swapped, the new row would be dimmed instead.
                // lastClickedVh can be null (first tap with nothing followed, or a recycled
                // holder), and toggleOff then does nothing.
                if (rv != lastClickedVh) {
                    toggleOn(rv)
                    toggleOff(lastClickedVh)
                    lastClickedVh = rv
                    selectedProfile = model
                    onAddClicked.invoke(model)
                }
            }
        }
    }

    /**
     * Fades the background from the base color to the selected color, shows a white check in the
     * add slot, and swaps a visible verified badge to its white form.
     */
    private fun toggleOn(rv: BaseProfileCellViewHolder?) {
        rv?.let {
            it.animateBackground(ContextCompat.getColor(it.itemView.context, R.color.cellBaseColor),
                    ContextCompat.getColor(it.itemView.context, R.color.cellSelectedColor))
            it.addImageView.setImageResource(R.drawable.check)
            it.addImageView.visibility = View.VISIBLE
            it.addImageView.setColorFilter(
                    (ContextCompat.getColor(it.itemView.context, R.color.colorWhite)))
            if (it.verifiedView?.visibility == View.VISIBLE) {
                animateIconForView(R.drawable.official_badge_white, it.verifiedView)
            }
        }
    }

    /**
     * Reverses toggleOn: fades back to the base color, hides the add image entirely with GONE, and
     * swaps a visible badge back to its red form.
     */
    private fun toggleOff(rv: BaseProfileCellViewHolder?) {
        rv?.let {
            it.animateBackground(ContextCompat.getColor(it.itemView.context, R.color.cellSelectedColor),
                    ContextCompat.getColor(it.itemView.context, R.color.cellBaseColor))
            it.addImageView.visibility = View.GONE
            if (it.verifiedView?.visibility == View.VISIBLE) {
                animateIconForView(R.drawable.official_badge_red, it.verifiedView)
            }
        }
    }

    /**
     * Swaps the icon mid-fade: 150 ms fading out, then the new image is set and faded in over
     * another 150 ms, about 300 ms in total.
     */
    private fun animateIconForView(icon: Int, imageView: ImageView?) {
        imageView?.let {
            val fadeIn = AlphaAnimation(0F, 1F).apply {
                // Keeps the fully visible end state after the fade-in finishes.
                fillAfter = true
                duration = 150
            }
            val fadeOutAndIn = AlphaAnimation(1F, 0F).apply {
                duration = 150
                fillAfter = false
                setAnimationListener(
                        object : Animation.AnimationListener {
                            override fun onAnimationRepeat(finishedAnimation: Animation?) {
                                // NO-OP
                            }

                            // The icon changes only once the view is fully faded out, so the swap
                            // itself is not seen.
                            override fun onAnimationEnd(finishedAnimation: Animation?) {
                                imageView.setImageResource(icon)
                                imageView.startAnimation(fadeIn)
                            }

                            override fun onAnimationStart(startedAnimation: Animation?) {
                                // NO-OP
                            }
                        }
                )
            }
            imageView.startAnimation(fadeOutAndIn)
        }
    }

    /**
     * The layout id doubles as the view type; any type other than artist, band or user throws.
     */
    override fun getItemViewType(position: Int): Int {
        val item = profileList[position]
        return when (item.type) {
            "artist" -> R.layout.list_item_artist
            "band" -> R.layout.list_item_band
            "user" -> R.layout.list_item_user
            else -> throw UnsupportedOperationException("Unknown view")
        }
    }

    /**
     * Follows profileList, so after profileList is reassigned the adapter has to be notified
     * before the row count changes on screen.
     */
    override fun getItemCount(): Int {
        return profileList.size
    }
}

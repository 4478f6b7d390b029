/*
 * Binds one profile row in a RecyclerView list. Each bind stores the profile, state and singleAdd
 * flag in the holder, then draws the name, avatar, add icon and foreground colour, and wires the
 * tap handlers. A tap either opens the profile or, when the row is addable, flips the profile's
 * following flag, animates the row to its opposite look and calls the add callback. Colours and
 * icons are chosen from the shared fields state, singleAdd and isSelected, so bind sets them
 * before drawing, and add reads isSelected before inverting it.
 */
package se.dorvivia.bandbond.ui.viewholders

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.animation.ArgbEvaluatorCompat
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.ShallowProfile
import se.dorvivia.bandbond.ui.adapters.STATE_CAN_ADD
import se.dorvivia.bandbond.ui.adapters.STATE_CAN_NOT_ADD
import se.dorvivia.bandbond.ui.utils.GlideRequests
import se.dorvivia.bandbond.utils.getThumbnailPath

open class BaseProfileCellViewHolder(view: View, private val glide : GlideRequests) :
    RecyclerView.ViewHolder(view) {

    private val profileImage: ImageView = view.findViewById(R.id.imgProfile)
    val addImageView: ImageView = view.findViewById(R.id.imgAdd)
    private val name: TextView = view.findViewById(R.id.txtLabelOne)
    /**
     * Looked up again on every bind, so it stays null before the first bind and setVerified does
     * nothing until then.
     */
    var verifiedView: ImageView? = null
    private val addClickArea: View = view.findViewById(R.id.clickAreaAdd)
    private val divider: View = view.findViewById(R.id.dividerBottom)
    val foreground: View = view.findViewById(R.id.foreground)

    /**
     * Mirrors the profile's following flag; setGraphicByAnimation picks colours from it, and add
     * inverts it after each addable tap.
     */
    var isSelected: Boolean = false
    lateinit var shallowProfile: ShallowProfile

    // 0: not addable, 1: addable
    var state: Int = STATE_CAN_NOT_ADD
    var singleAdd: Boolean = false
    /**
     * Copied from shallowProfile.id on each bind and stays -1 until the first one.
     */
    var id: Long = -1

    fun bind(
        state: Int,
        singleAdd: Boolean,
        shallowProfile: ShallowProfile,
        onAddClick: ((ShallowProfile) -> Unit)?,
        onItemClick: ((ShallowProfile) -> Unit)?,
        divider: Boolean
    ) {
        this.shallowProfile = shallowProfile
        this.state = state
        this.id = shallowProfile.id
        this.singleAdd = singleAdd
        verifiedView = itemView.findViewById(R.id.imgVerified)

        // A recycled holder keeps any x or translationX set earlier on foreground, so both are
        // zeroed and the row starts unshifted.
        resetForegroundView()

        initOnAddIcon(singleAdd)
        setName(shallowProfile.name)
        setImage(shallowProfile)
        // isSelected must be set before setGraphicByAnimation(false), which reads it to choose the
        // colours.
        setIsSelected(shallowProfile.isFollowing ?: false)
        // With false, the current look is drawn at once without animation; for STATE_CAN_NOT_ADD
        // this returns straight away and the arrow icon from initOnAddIcon stays.
        setGraphicByAnimation(false)
        initClickListeners(onItemClick, onAddClick, shallowProfile)
        this.divider.visibility = if (divider) View.VISIBLE else View.GONE
    }

    private fun resetForegroundView() {
        foreground.x = 0f
        foreground.translationX = 0f
    }

    fun setVerified(official: Boolean?) {
        verifiedView?.let {
            it.visibility = if (official == true) View.VISIBLE else View.GONE
        }
    }

    private fun setImage(shallowProfile: ShallowProfile) {
        profileImage.visibility = View.VISIBLE

        val image = shallowProfile.image
        if (image == null) {
            // Clearing cancels any Glide load still pending for this recycled view, so it cannot
            // overwrite the placeholder.
            glide.clear(profileImage)
            profileImage.setImageResource(R.drawable.avatar_placeholder)
        } else {
            val thumb96 = getThumbnailPath("96sq", image)
            glide
                .load(thumb96)
                .error(R.drawable.avatar_placeholder)
                .into(profileImage)

            profileImage.setBackgroundResource(R.color.colorBlack)
        }
    }

    private fun setIsSelected(following: Boolean?) {
        isSelected = following ?: false
    }

    private fun initOnAddIcon(singleAdd: Boolean) {
        // Addable rows show a plus, or hide the icon when singleAdd is true; other rows show a
        // right arrow.
        if (state == STATE_CAN_ADD) {
            when (singleAdd) {
                true -> addImageView.visibility = View.GONE
                else ->  addImageView.setImageResource(R.drawable.plus)
            }
        } else {
            addImageView.setImageResource(R.drawable.arrow_right)
        }
    }

    private fun setName(name: String?) {
        this.name.text = name ?: ""
    }

    private fun setGraphicByAnimation(toggle: Boolean) {

        if (state == STATE_CAN_NOT_ADD)
            return

        // colorToUse is the current look and colorToUseAlt its opposite; toggle selects the
        // opposite. For example, with isSelected true and toggle true, cellBaseColor is applied,
        // giving a plus icon (none for singleAdd) and a red badge.
        val colorToUse = if (isSelected) R.color.cellSelectedColor else R.color.cellBaseColor
        val colorToUseAlt = if (isSelected) R.color.cellBaseColor else R.color.cellSelectedColor
        var colorToApply = if (toggle) colorToUseAlt else colorToUse

        val iconSrc: Int?
        val iconTint: Int
        val verifiedSrc: Int
        // Any colour other than cellBaseColor counts as selected, which gives a white tint, a
        // white badge, and a check icon for singleAdd or a close icon otherwise.
        when (colorToApply) {
            R.color.cellBaseColor -> {
                iconSrc = if (singleAdd) null else R.drawable.plus
                iconTint = getColor(R.color.colorColdGray)
                verifiedSrc = R.drawable.official_badge_red
            }

            else -> {
                iconTint = getColor(R.color.colorWhite)
                verifiedSrc = R.drawable.official_badge_white
                iconSrc =  when (singleAdd) {
                    true -> R.drawable.ic_baseline_check_24
                    else ->  R.drawable.close
                }
            }
        }

        when (toggle) {
            true -> {
                // Animates from the current colour to the opposite one, which equals colorToApply
                // whenever toggle is true.
                animateBackground(getColor(colorToUse), getColor(colorToUseAlt))
                iconSrc?.let {
                    addImageView.visibility = View.VISIBLE
                    animateIconForView(it, addImageView)
                } ?: kotlin.run { addImageView.visibility = View.GONE }

                verifiedView?.let {
                    // Only a visible badge is faded and swapped; a hidden badge keeps its previous
                    // image.
                    if (it.visibility == View.VISIBLE) {
                        animateIconForView(verifiedSrc, verifiedView)
                    }
                }
            }

            else -> {
                foreground.setBackgroundColor(getColor(colorToApply))

                iconSrc?.let {
                    addImageView.setImageResource(it)
                    addImageView.visibility = View.VISIBLE
                } ?: kotlin.run { addImageView.visibility = View.GONE }

                verifiedView?.setImageResource(verifiedSrc)
            }
        }

        // The tint is applied straight after both branches, so during a toggle the old icon
        // already fades out with the new tint.
        addImageView.setColorFilter(iconTint)
    }

    fun animateBackground(startColor: Int, endColor: Int) {
        // ArgbEvaluatorCompat blends each ARGB channel, so over 300 ms the background passes
        // through in-between colours instead of jumping.
        val colorAnimation = ValueAnimator.ofObject(ArgbEvaluatorCompat(), startColor, endColor)

        with(colorAnimation) {
            duration = 300
            addUpdateListener { valueAnimator ->
                foreground.setBackgroundColor((valueAnimator.animatedValue as Int))
            }
            start()
        }
    }

    private fun animateIconForView(icon: Int, imageView: ImageView?) {
        imageView?.let {
            // fillAfter keeps the view fully opaque once the fade-in ends; the fade-out leaves
            // fillAfter false because the fade-in follows at once.
            val fadeInAnimation = AlphaAnimation(0f, 1f).apply {
                fillAfter = true
                duration = 150
            }

            val fadeOutAnimation = AlphaAnimation(1f, 0f).apply {
                duration = 150
                fillAfter = false

                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) { /** NO OP */ }
                    override fun onAnimationRepeat(animation: Animation) { /** NO OP */ }

                    // The icon is swapped only after the fade-out ends, so the change happens
                    // while the view is invisible; the two fades take 300 ms together.
                    override fun onAnimationEnd(animation: Animation) {
                        imageView.setImageResource(icon)
                        imageView.startAnimation(fadeInAnimation)
                    }
                })
            }

            imageView.startAnimation(fadeOutAnimation)
        }
    }

    /**
     * Turns a colour resource id into an ARGB int through the item view's context.
     */
    private fun getColor(colorId: Int): Int =
        ContextCompat.getColor(itemView.context, colorId)

    //-------------------------------------------------------------------------------------------//
    // Click Listeners
    //-------------------------------------------------------------------------------------------//

    private fun initClickListeners(
        itemClickCallback: ((ShallowProfile) -> Unit)?,
        addClickCallback: ((ShallowProfile) -> Unit)?,
        shallowProfile: ShallowProfile
    ) {
        // Both listeners capture the profile passed to this bind but read state when the tap
        // happens.
        addClickArea.setOnClickListener {
            when (state) {
                STATE_CAN_ADD -> {
                    // When addClickCallback is null, an addable row ignores the tap entirely, with
                    // no flag flip and no animation.
                    addClickCallback?.let { callback ->
                        shallowProfile.isFollowing = shallowProfile.isFollowing?.let {
                            !it
                        } ?: true

                        add()
                        callback(shallowProfile)
                    }
                }

                else -> {
                    itemClickCallback?.invoke(shallowProfile)
                }
            }
        }

        // A tap anywhere on the row does the same as a tap on the add area.
        itemView.setOnClickListener {
            when (state) {
                STATE_CAN_ADD -> {
                    addClickCallback?.let { callback ->
                        shallowProfile.isFollowing = shallowProfile.isFollowing?.let {
                            !it
                        } ?: true

                        add()
                        callback(shallowProfile)
                    }
                }

                else -> {
                    itemClickCallback?.invoke(shallowProfile)
                }
            }
        }
    }

    private fun add() {
        // The animation has to run before isSelected flips, since setGraphicByAnimation works out
        // the target look as the opposite of the current isSelected.
        setGraphicByAnimation(true)
        isSelected = !isSelected
    }
}

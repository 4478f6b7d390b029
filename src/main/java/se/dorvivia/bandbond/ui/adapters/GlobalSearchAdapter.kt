/*
 * Extends the profile list adapter so global search results can mix event rows and post rows with
 * the profile rows the parent already draws. getItemViewType gives GlobalEvent and GlobalPost
 * items their layout resource ids, onCreateViewHolder inflates the matching binding for those ids,
 * and onBindViewHolder casts the holder back and binds the item; any other item or id is passed to
 * the parent. The layout id doubles as the view type, so all three overrides must agree on the
 * same ids. Taps leave through the onEventClick and onPostClick callbacks, which the inner holders
 * capture.
 */
package se.dorvivia.bandbond.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.domain.models.events.Event
import se.dorvivia.bandbond.data.domain.models.events.ShallowEventModel
import se.dorvivia.bandbond.data.domain.models.shallowprofiles.ShallowProfile
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity
import se.dorvivia.bandbond.databinding.ListItemEventBinding
import se.dorvivia.bandbond.databinding.ListItemGlobalPostBinding
import se.dorvivia.bandbond.ui.models.ProfileCellUiModel
import se.dorvivia.bandbond.ui.utils.GlideRequests
import se.dorvivia.bandbond.ui.utils.createBandNamesCompact
import se.dorvivia.bandbond.ui.utils.createLocationMedium
import se.dorvivia.bandbond.utils.getThumbnailPath
import se.dorvivia.bandbond.utils.DateHelper

import timber.log.Timber

/**
 * The first six parameters go straight to ProfileListAdapter. onEventClick and onPostClick stay
 * private because only the inner holders below call them.
 */
class GlobalSearchAdapter(
    var glide: GlideRequests,
    var state: Int,
    var onItemClick: ((ShallowProfile) -> Unit)?,
    var onPlayClick: ((Long, String) -> Unit)?,
    var onAddClick: ((ShallowProfile) -> Unit)?,
    var onFollowingCategoryClicked: ((String) -> Unit)?,
    private val onEventClick: (event: ShallowEventModel) -> Unit,
    private val onPostClick: (post: PostRemoteEntity) -> Unit)
    : ProfileListAdapter(glide, state, false, onItemClick, onPlayClick, onAddClick, onFollowingCategoryClicked) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.list_item_event -> {
                val binding = ListItemEventBinding.inflate(inflater, parent, false)
                GlobalEventViewHolder(binding, glide)
            }

            R.layout.list_item_global_post -> {
                val binding = ListItemGlobalPostBinding.inflate(inflater, parent, false)
                GlobalPostViewHolder(binding, glide)
            }

            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The unchecked casts hold because getItemViewType gives these same item classes the
        // layout ids that onCreateViewHolder turns into these holder classes.
        if (item is ProfileCellUiModel.GlobalEvent) {
            (holder as GlobalEventViewHolder).bind(item.event, item.divider)
        } else if (item is ProfileCellUiModel.GlobalPost) {
            (holder as GlobalPostViewHolder).bind(item.post, item.divider)
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    /**
     * Layout resource ids are used as view type ids, so no separate type constants are needed for
     * the two extra row kinds.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return if (item is ProfileCellUiModel.GlobalEvent) {
            R.layout.list_item_event
        } else if (item is ProfileCellUiModel.GlobalPost) {
            R.layout.list_item_global_post
        } else {
            super.getItemViewType(position)
        }
    }

    inner class GlobalEventViewHolder(
        private val binding: ListItemEventBinding,
        private val glide: GlideRequests
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The label order depends on the event type. A festival shows its title and then its band
         * names, a release shows its band names and then its title, and a show shows band names
         * above the location. Every branch casts to Event, so any event that reaches this method
         * must be an Event instance.
         */
        fun bind(event: ShallowEventModel, hasDivider: Boolean) {
            binding.root.setOnClickListener { onEventClick(event) }
            when (event.type) {
                "show" -> {
                    binding.txtLabelOne.text = createBandNamesCompact(event as Event)
                    binding.txtLabelTwo.text = createLocationMedium(event)
                }
                "festival" -> {
                    binding.txtLabelOne.text = event.title
                    binding.txtLabelTwo.text = createBandNamesCompact(event as Event)
                }
                "release" -> {
                    binding.txtLabelOne.text = createBandNamesCompact(event as Event)
                    binding.txtLabelTwo.text = event.title
                }
                else -> {
                    binding.txtLabelOne.text = event.titleAlt
                    binding.txtLabelTwo.text = createBandNamesCompact(event as Event)
                }
            }
            binding.txtLabelThree.text = DateHelper.getShortDateFormat(event.startTime)
            // isVisible = false sets the view to GONE, so a blank label takes no space and the
            // remaining labels close up.
            binding.txtLabelOne.isVisible = binding.txtLabelOne.text.isNotBlank()
            binding.txtLabelTwo.isVisible = binding.txtLabelTwo.text.isNotBlank()
            binding.txtLabelThree.isVisible = binding.txtLabelThree.text.isNotBlank()

            // Without an event image, fall back to the first band's image
            val image = event.image
            if (image != null)
                // Both branches request the same "180sq" thumbnail size. The only difference is
                // whether the event's own image or its first band's image is the source.
                glide.load(getThumbnailPath("180sq", image))
                    .into(binding.imgProfileEventFlag)
            else
                glide.load(getThumbnailPath("180sq", event.bands.firstOrNull()?.image))
                    .into(binding.imgProfileEventFlag)

            // -1 marks types with no overlay; the icon is cleared for them.
            @DrawableRes
            val drawableId = when (event.type) {
                "show" -> R.drawable.event_show_overlay
                "festival" -> R.drawable.event_festival_overlay
                "release" -> R.drawable.event_record_overlay
                else -> -1
            }
            // The holder is recycled across rows, so the icon is set to null explicitly. Otherwise
            // a row with no overlay would keep the overlay from the event it showed before.
            if (drawableId != -1)
                binding.imgEventListIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        binding.root.context,
                        drawableId
                    )
                )
            else
                binding.imgEventListIcon.setImageDrawable(null)

            binding.iconSaved.isVisible = event.saved
            binding.eventDivider.isVisible = hasDivider
            // This applies pending data-binding changes at once instead of on the next frame, so
            // the recycled row never shows the previous event's values.
            binding.executePendingBindings()
        }
    }

    inner class GlobalPostViewHolder(
        private val binding: ListItemGlobalPostBinding,
        private val glide: GlideRequests
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(post: PostRemoteEntity, hasDivider: Boolean) {
            binding.root.setOnClickListener { onPostClick(post) }

            val media = post.media
            // Only the first media item counts. A first item that is a video gives its thumbnail
            // and shows the video badge, a first item of another type gives its url, and no media
            // falls back to the text_post_icon drawable. The !! below cannot throw, because
            // hasVideo is true only when media is non-empty.
            val hasVideo = !media.isNullOrEmpty() && media[0].type == "video"
            val imagePath = if (hasVideo) media!![0].thumbnail else media?.getOrNull(0)?.url
            Timber.d("img url: $imagePath")
            glide.load(if (imagePath != null) getThumbnailPath("96sq", imagePath) else R.drawable.text_post_icon).into(binding.imgPost)

            // The image view is always shown, because it holds either a thumbnail or the
            // placeholder.
            binding.imgPost.isVisible = true
            binding.txtPost.text = post.text
            binding.imgVideo.isVisible = hasVideo

            // Each setter below sets visibility in both directions, so fields hidden for one post
            // are shown again when the holder is reused for another.
            setBandName(post.author?.name)
            setVerification(post.author?.official)
            setPostDate(post.posted)
            setSocialIcon(post)
            binding.dividerBottom.isVisible = hasDivider
        }

        private fun setSocialIcon(post: PostRemoteEntity) {
            // The social badge appears only for posts of type "imported" whose source type is
            // twitter, facebook or instagram. For example, an imported post with a null source, or
            // a native post, hides the badge.
            val icon = if (post.type == "imported") {
                when (post.source?.type) {
                    "twitter" -> R.drawable.social_twitter_white
                    "facebook" -> R.drawable.social_facebook_white
                    "instagram" -> R.drawable.social_instagram_white
                    else -> null
                }
            } else null
            if (icon != null) {
                binding.imgSocialIcon.isVisible = true
                binding.imgSocialIcon.setImageResource(icon)
            } else {
                binding.imgSocialIcon.isVisible = false
            }
        }

        private fun setBandName(bandName: String?) {
            // A null name hides the label. An empty string still counts as present and stays
            // visible.
            if (bandName != null) {
                binding.txtBandName.text = bandName
                binding.txtBandName.isVisible = true
            } else {
                binding.txtBandName.isVisible = false
            }
        }

        private fun setVerification(isOfficial: Boolean?) {
            // A null official flag is treated the same as false, so the badge shows only when the
            // author is explicitly marked official.
            val visibility = isOfficial != null && isOfficial
            binding.imgVerified.isVisible = visibility
        }

        private fun setPostDate(date: String?) {
            // The raw date string is formatted through DateHelper.getDateText. A missing date
            // hides the label instead of leaving the text from the previous post.
            if (date != null) {
                binding.txtPostDate.text = DateHelper.getDateText(date)
                binding.txtPostDate.isVisible = true
            } else {
                binding.txtPostDate.isVisible = false
            }
        }
    }
}

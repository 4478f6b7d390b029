/*
 * Shows an activity feed where each entry is either a single `ActivityModel` or a collection of
 * them shown as one grouped row. `getItemViewType` maps the entry's runtime type to a layout id,
 * `onCreateViewHolder` turns that id into the matching holder, and `onBindViewHolder` casts the
 * holder on the same type test, so all three must stay in step. Single rows show the actor's
 * avatar, an optional post thumbnail, a date and the body text with names in bold. Grouped rows
 * show two avatars and a summary sentence built from the group. Taps go to separate callbacks for
 * the two kinds of row.
 */
package se.dorvivia.bandbond.ui.adapters

import android.graphics.Typeface.BOLD
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.domain.models.ActivityModel
import se.dorvivia.bandbond.databinding.ListItemActivityBinding
import se.dorvivia.bandbond.databinding.ListItemActivityMultiBinding
import se.dorvivia.bandbond.ui.utils.GlideRequests
import se.dorvivia.bandbond.utils.DateHelper
import se.dorvivia.bandbond.utils.getThumbnailPath
import timber.log.Timber

class ActivitiesAdapter(
    private val glideRequests: GlideRequests,
    private var dataList: List<Any>,
    private val onItemClicked: (ActivityModel) -> Unit,
    private val onMultiItemClicked: (ActivityModel) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * `viewType` is the layout resource id returned by `getItemViewType`; any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when(viewType) {
            R.layout.list_item_activity -> ActivityViewHolder(
                glideRequests,
                ListItemActivityBinding.inflate(inflater)
            ) {
                onItemClicked(it)
            }
            R.layout.list_item_activity_multi -> ActivityMultiViewModel(
                glideRequests,
                ListItemActivityMultiBinding.inflate(inflater)
            ) {
                onMultiItemClicked(it)
            }
            else -> throw UnsupportedOperationException("Unsupported view")
        }
    }

    /**
     * Entries of any other type do nothing here, but `getItemViewType` has already thrown for
     * them.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Timber.d("pos: $position is item: ${dataList[position]}")
        val item = dataList[position]
        when(item) {
            is ActivityModel -> {
                (holder as ActivityViewHolder).bind(item)
            }
            is Collection<*> -> {
                (holder as ActivityMultiViewModel).bind(item)
            }
        }
    }

    /**
     * Any `Collection`, not only a `List`, selects the grouped layout;
     * `ActivityMultiViewModel.bind` copies it to a list before reading it.
     */
    override fun getItemViewType(position: Int): Int {
        val item = dataList[position]
        return when (item) {
            is ActivityModel -> {
                R.layout.list_item_activity
            }
            is Collection<*> -> {
                R.layout.list_item_activity_multi
            }
            else -> {
                throw UnsupportedOperationException("No view found")
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * Swaps in the new list and rebinds every row; no diffing is done.
     */
    fun updateList(list: List<Any>) {
        dataList = list
        notifyDataSetChanged()
    }

    class ActivityViewHolder(
        private val glideRequests: GlideRequests,
        private val binding: ListItemActivityBinding,
        private val onItemClicked: (ActivityModel) -> Unit ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(model: ActivityModel) {
            binding.imgActivityBadge.visibility = View.GONE
            binding.imgActivityBadge.visibility = if (model.isNew) View.VISIBLE else View.GONE

            // The placeholder and error image are both `avatar_bg`. Disk and memory caching are
            // both disabled, so the avatar is fetched again on each bind.
            glideRequests.load(getThumbnailPath("96sq", model.actor.image))
                .circleCrop()
                .error(R.drawable.avatar_bg)
                .placeholder(R.drawable.avatar_bg)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(binding.imgActivityProfile)

            // The else branch hides the thumbnail so that a recycled holder does not keep showing
            // the previous row's post image.
            if (model.postImage != null) {
                glideRequests
                    .load(getThumbnailPath("96sq", model.postImage))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(binding.postImage)
                binding.postImage.visibility = View.VISIBLE
            } else {
                binding.postImage.visibility = View.GONE
            }

            setActivityDate(model.date)
            setActivityMessage(model.body, model.actor.name, model.profileName)

            // Clears `isNew` on the model object itself before calling back, so the badge stays
            // hidden when this row is bound again (see `isNew` above).
            binding.root.setOnClickListener {
                model.isNew = false
                onItemClicked(model)
            }
        }

        /**
         * A null date is passed on as an empty string, and the date view is always made visible.
         */
        private fun setActivityDate(date: String?) {
            binding.txtActivityDate.text = DateHelper.getDateText(date.orEmpty())
            binding.txtActivityDate.visibility = View.VISIBLE
            return
        }

        /**
         * Bolds the first `name.length` characters, which assumes the body starts with the actor's
         * name, and also bolds the first occurrence of `targetName`. For the body "Ann likes Bo's
         * post." with name "Ann" and target "Bo", the spans cover 0..3 and 10..12.
         */
        private fun setActivityMessage(body: String?, name: String?, targetName: String?) {
            val span = SpannableStringBuilder(body.orEmpty())
            span.setSpan(
                StyleSpan(BOLD),
                0,
                if (body == null) 0 else name?.length ?: 0,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // A null target searches for "", which matches at 0 and gives an empty 0..0 span. A
            // null body gives -1, so no span is set.
            val startOfTarget = body?.indexOf(targetName ?: "") ?: -1
            val endOfTarget = startOfTarget + (targetName?.length ?: 0)
            if(startOfTarget != -1) {
                span.setSpan(
                    StyleSpan(BOLD),
                    startOfTarget,
                    endOfTarget,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // Only visibility changes for a null body; the text from an earlier bind stays in the
            // hidden view.
            if (body == null) {
                binding.txtActivityMessage.visibility = View.GONE
            } else {
                binding.txtActivityMessage.visibility = View.VISIBLE
                binding.txtActivityMessage.text = span
            }
        }
    }

    class ActivityMultiViewModel(
        private val glideRequests: GlideRequests,
        private val binding: ListItemActivityMultiBinding,
        private val onItemClicked: (ActivityModel) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Elements are cast unchecked to `ActivityModel`. The first element supplies the date,
         * thumbnail and click target, and `activityTwo` is null when the group holds a single
         * entry.
         */
        fun bind(model: Collection<*>) {
            val activityList = model.toList() as List<ActivityModel>
            val activityOne = activityList[0]
            val activityTwo = if (activityList.size >= 2) activityList[1] else null

            glideRequests.load(getThumbnailPath("96sq", activityOne.actor.image))
                .circleCrop()
                .error(R.drawable.avatar_bg)
                .placeholder(R.drawable.avatar_bg)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(binding.imgActivityProfileOne)

            // With no second activity, a null image path is passed to `getThumbnailPath`.
            glideRequests.load(getThumbnailPath("96sq", activityTwo?.actor?.image))
                .circleCrop()
                .error(R.drawable.avatar_bg)
                .placeholder(R.drawable.avatar_bg)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(binding.imgActivityProfileTwo)


            if (activityOne.postImage != null) {
                glideRequests
                    .load(getThumbnailPath("96sq", activityOne.postImage))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(binding.postImage)
                binding.postImage.visibility = View.VISIBLE
            } else {
                binding.postImage.visibility = View.GONE
            }

            setActivityDate(activityOne.date)
            setActivityMessage(getSpannableStringByAction(activityList))

            // Reports only the first activity of the group. Unlike a single row, `isNew` is not
            // changed here.
            binding.root.setOnClickListener {
                onItemClicked(activityOne)
            }
        }

        /**
         * Reads `list[1]`, so the group must hold at least two entries. The names come first, then
         * a phrase chosen by the first activity's action.
         */
        private fun getSpannableStringByAction(list: List<ActivityModel>): SpannableStringBuilder {
            val name1 = list[0].actor.name
            val name2 = list[1].actor.name
            // With four entries A, B, C, D the text is "A, B and 2 others". With three it is "A, B
            // and 1 other", and with two it is "A and B".
            val namesPlus = if (list.size == 3) {
                "1 other"
            } else if (list.size > 3) {
                "${list.size - 2} others"
            } else
                ""


            // Declared `var` because the action phrase is appended below.
            var message = if (namesPlus.isNotBlank())
                "$name1, $name2 and $namesPlus"
            else
                "$name1 and $name2"

            // Uses "your" when the first body contains it, ignoring case; otherwise `profileName`
            // is inserted as it is. Example: "Ann and Bo also commented on your post."
            val targetNameToUse = if (list.first().body?.contains("your", true) == true) "your" else list.first().profileName

            // An action other than these five appends nothing, leaving only the names.
            when (list.first().action) {
                "follower" -> {
                    message += " is now following you."
                }
                "commentFollow" -> {
                    message += " also commented on $targetNameToUse post."
                }
                "commentLike" -> {
                    message += " likes your comment: \"${list.first().comment}\""
                }
                "postComment" -> {
                    message += " commented on your post."
                }
                "postLike" -> {
                    message += " likes your post."
                }
            }

            val span = SpannableStringBuilder(message)

            // `name1` always opens the message, so its bold span starts at 0.
            name1?.let {
                span.setSpan(
                    StyleSpan(BOLD),
                    0,
                    it.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // Searches from the start and bolds the first match. In "Ann, Bo and 2 others likes
            // your post." the name "Bo" is found at 5, giving the span 5..7.
            name2?.let { name ->
                val indexOfName2 = span.indexOf(name, 0, false)
                span.setSpan(
                    StyleSpan(BOLD),
                    indexOfName2,
                    indexOfName2 + name.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // Continuing that example, "2 others" starts at 12, giving 12..20. With exactly two
            // entries `namesPlus` is blank and no span is set.
            if (namesPlus.isNotBlank()) {
                val indexOfOtherNames = span.indexOf(namesPlus, 0, false)
                span.setSpan(
                    StyleSpan(BOLD),
                    indexOfOtherNames,
                    indexOfOtherNames + namesPlus.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            return span
        }

        /**
         * Same behaviour as the single row: a null date becomes an empty string and the view is
         * always shown.
         */
        private fun setActivityDate(date: String?) {
            binding.txtActivityDate.text = DateHelper.getDateText(date.orEmpty())
            binding.txtActivityDate.visibility = View.VISIBLE
            return
        }

        /**
         * The only caller passes the non-null result of `getSpannableStringByAction`, so the
         * visible branch is the one taken.
         */
        private fun setActivityMessage(body: SpannableStringBuilder?) {
            Timber.d("Body: $body")

            if (body == null) {
                binding.txtActivityMessage.visibility = View.GONE
            } else {
                binding.txtActivityMessage.visibility = View.VISIBLE
                binding.txtActivityMessage.text = body
            }
        }
    }
}

/*
 * Displays comments in a RecyclerView and diffs list updates by comment id and then by full
 * equality. onBindViewHolder passes each comment and the six click callbacks to the holder's bind.
 * bind wires the listeners and shows delete and edit for the viewer's own comments, or report for
 * anyone else's. It then fills in the like count, date, author name, text and avatar. bind also
 * stores the foreground view and the total width of the visible menu buttons, and leaves those
 * buttons unclickable until a caller passes true to setMenuButtonsClickable.
 */
package se.dorvivia.bandbond.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.domain.models.CommentModel
import se.dorvivia.bandbond.databinding.ListItemCommentBinding
import se.dorvivia.bandbond.ui.utils.GlideApp
import se.dorvivia.bandbond.utils.DateHelper
import se.dorvivia.bandbond.utils.dpToPx
import se.dorvivia.bandbond.utils.getThumbnailPath

import timber.log.Timber

class CommentAdapter(
    private val onCommentClicked: (comment: CommentModel) -> Unit,
    private val onCommentLikeClick: (comment: CommentModel) -> Unit,
    private val onCommentLikeAmountClicked: (comment: CommentModel) -> Unit,
    private val onCommentReportClicked: (comment: CommentModel) -> Unit,
    private val onCommentEditClicked: (comment: CommentModel) -> Unit,
    private val onCommentDeleteClicked: (comment: CommentModel) -> Unit

) : ListAdapter<CommentModel, CommentAdapter.CommentViewHolder>(DIFF_UTIL) {

    companion object {
        private val DIFF_UTIL = object : DiffUtil.ItemCallback<CommentModel>() {
            override fun areItemsTheSame(
                oldItem: CommentModel,
                newItem: CommentModel
            ): Boolean {
                // Identity is the id alone, so an edited comment with the same id is treated as
                // the same row and goes on to the contents check.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: CommentModel,
                newItem: CommentModel
            ): Boolean {
                // Relies on CommentModel's equals; any difference it reports, such as a new like
                // count, causes the row to be rebound.
                return oldItem == newItem
            }
        }
    }

    class CommentViewHolder(private val binding: ListItemCommentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Assigned on every bind; reading it before the first bind throws because it is lateinit.
         */
        lateinit var foreground: View
        /**
         * Pixel width of the visible menu buttons at 48dp each. An own comment shows edit and
         * remove, so 96dp; any other comment shows only report, so 48dp.
         */
        var totalButtonRowWidth = 0.0f

        fun bind(
            comment: CommentModel,
            onCommentLikeClick: (comment: CommentModel) -> Unit,
            onCommentLikeAmountClicked: (comment: CommentModel) -> Unit,
            onCommentReportClicked: (comment: CommentModel) -> Unit,
            onCommentEditClicked: (comment: CommentModel) -> Unit,
            onCommentDeleteClicked: (comment: CommentModel) -> Unit,
            onCommentClicked: (comment: CommentModel) -> Unit,
        ) {
            foreground = binding.foreground

            // Clears the avatar left from a recycled row, because setCommentAuthorAvatar loads
            // nothing when the image is null.
            GlideApp.with(binding.root).clear(binding.imgProfile)
            binding.root.setOnClickListener {
                onCommentClicked(comment)
            }

            // Listeners are set only on the buttons made visible. Hidden buttons may keep
            // listeners from an earlier bind, but they are GONE.
            if (comment.isOwn) {
                binding.btnRemoveComment.setOnClickListener { onCommentDeleteClicked(comment) }
                binding.btnEditComment.setOnClickListener { onCommentEditClicked(comment) }
                binding.btnRemoveComment.visibility = View.VISIBLE
                binding.btnEditComment.visibility = View.VISIBLE
                binding.btnReportComment.visibility = View.GONE
            } else {
                binding.btnReportComment.setOnClickListener { onCommentReportClicked(comment) }
                binding.btnRemoveComment.visibility = View.GONE
                binding.btnEditComment.visibility = View.GONE
                binding.btnReportComment.visibility = View.VISIBLE
            }
            binding.commentLikesAmount.setOnClickListener { onCommentLikeAmountClicked(comment) }
            binding.btnLikeComment.setOnClickListener { onCommentLikeClick(comment) }

            // Must run after the visibility branch above, since it sums by reading each button's
            // visibility.
            setButtonRowWidth()
            binding.btnLikeComment.setImageResource(if (comment.interaction.isLiked) R.drawable.heart_filled_small else R.drawable.heart_small)
            setLikedAmountText(comment.interaction.numLikes)
            setCommentDate(comment.created)
            setCommentAuthorName(comment.author.name)
            setCommentText(comment.text)
            setCommentAuthorAvatar(comment.author.image)
            // Every bind resets the menu buttons to unclickable, whatever state the recycled row
            // was in.
            setMenuButtonsClickable(false)
        }

        private fun setButtonRowWidth() {
            totalButtonRowWidth = 0.0f
            if (binding.btnReportComment.visibility == View.VISIBLE) totalButtonRowWidth += dpToPx(48)
            if (binding.btnEditComment.visibility == View.VISIBLE) totalButtonRowWidth += dpToPx(48)
            if (binding.btnRemoveComment.visibility == View.VISIBLE) totalButtonRowWidth += dpToPx(48)
        }

        private fun setCommentAuthorAvatar(image: String?) {
            // A null image loads nothing, so the view stays in the cleared state set at the start
            // of bind.
            image?.let {
                GlideApp.with(binding.root)
                    .load(getThumbnailPath("96sq", it))
                    .error(R.drawable.avatar)
                    .circleCrop()
                    .into(binding.imgProfile)
            }
        }

        private fun setCommentText(text: String) {
            binding.txtCommentContent.text = text
        }

        private fun setCommentAuthorName(name: String?) {
            // A null name leaves whatever text the recycled row already had.
            name?.let { binding.txtUserName.text = it }
        }

        private fun setLikedAmountText(numLikes: Int) {
            // Zero or fewer likes hides the label. For example, 3 gives the plural string for 3
            // followed by " |".
            if (numLikes > 0) {
                val likesString =
                    binding.root.resources.getQuantityString(R.plurals.plural_likes, numLikes, numLikes)
                binding.commentLikesAmount.text = "$likesString |"
                binding.commentLikesAmount.visibility = View.VISIBLE
            } else {
                binding.commentLikesAmount.visibility = View.GONE
            }
        }

        private fun setCommentDate(created: String) {
            // Formatting of the created string is left entirely to DateHelper.
            binding.txtCommentPostTime.text = DateHelper.getDateText(created)
        }

        /**
         * Covers all three menu buttons, including ones hidden by bind.
         */
        fun setMenuButtonsClickable(clickable: Boolean) {
            binding.btnRemoveComment.isClickable = clickable
            binding.btnReportComment.isClickable = clickable
            binding.btnEditComment.isClickable = clickable
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        Timber.d("onCreateViewHOlder for cmment")
        return CommentViewHolder(
            ListItemCommentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        Timber.d("Binding comment vh")
        // Arguments must follow bind's parameter order, which differs from the constructor's and
        // puts onCommentClicked last. All six have the same type, so a swapped pair still
        // compiles.
        holder.bind(
            getItem(position),
            onCommentLikeClick,
            onCommentLikeAmountClicked,
            onCommentReportClicked,
            onCommentEditClicked,
            onCommentDeleteClicked,
            onCommentClicked,
        )
    }
}

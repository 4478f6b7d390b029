/*
 * Binds an imported feed post to its row: after the base binding it fills the header, loads media
 * with the given autoplay flag and pager listener, then sets body text, title and the link area
 * through setLinkData.
 */
package se.dorvivia.bandbond.ui.viewholders

import android.view.View
import androidx.core.content.ContextCompat
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity
import se.dorvivia.bandbond.databinding.PostItemImportedBinding
import se.dorvivia.bandbond.ui.interfaces.PostMediaViewPagerAdapterListener
import timber.log.Timber

class PostImportedViewHolder(
    val binding: PostItemImportedBinding,
    onMoreOptionClicked: (PostRemoteEntity, Int) -> Unit,
    sendEventToFirebase: (String, List<Pair<String, Any>>) -> Unit,
    navigateInternalLink: ((String) -> Unit)?
) : BasePostViewHolder(
    binding.root,
    onMoreOptionClicked,
    sendEventToFirebase,
    navigateInternalLink
) {

    fun bind(
        position: Int,
        post: PostRemoteEntity,
        onItemClicked: (PostRemoteEntity) -> Unit,
        autoPlay: Boolean,
        postMediaViewPagerAdapterListener: PostMediaViewPagerAdapterListener,
        postLayout: Int,
        onSharePostClick: (item: PostRemoteEntity) -> Unit,
    ) {
        super.bind(post, onItemClicked, position, postLayout, onSharePostClick)

        resetHeader()
        setHeaderImage(post)
        setHeaderTitles(post.author)
        setHeaderIsVerified(post.author)
        setDate(post.posted)
        // autoPlay and the pager listener are handed straight to setMedia; this holder keeps
        // neither.
        setMedia(post, autoPlay, postMediaViewPagerAdapterListener)
        Timber.d(post.text.toString())

        setTextContent(binding.txtContent, post.text)
        // A null or blank title hides the content header; a shown title is set to black on every
        // bind, replacing any colour left on a recycled row.
        with(binding.txtContent.contentHeader) {
            if (!post.title.isNullOrBlank()) {
                visibility = View.VISIBLE
                text = post.title
                setTextColor(ContextCompat.getColor(itemView.context, R.color.colorBlack))
            } else {
                visibility = View.GONE
            }
        }

        val postLink = binding.postLink
        setLinkData(postLink, post)
    }

}

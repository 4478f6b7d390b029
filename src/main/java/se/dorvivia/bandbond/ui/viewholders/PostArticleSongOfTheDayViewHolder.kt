/*
 * Binds a "song of the day" post. It reuses the base holder's social, text and tag setup, shows an
 * optional media image at a computed height, and titles the card "artist - title". The play/pause
 * icon reflects whether this card's preview is the one playing, found by comparing a shared play
 * state and URI with songUri. bind sets songUri, and payload updates reuse it, so bind must run
 * before any payload update.
 */
package se.dorvivia.bandbond.ui.viewholders

import android.view.View
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity
import se.dorvivia.bandbond.databinding.PostItemArticleSongOfTheDayBinding
import se.dorvivia.bandbond.ui.MainActivityViewModel
import se.dorvivia.bandbond.utils.calculateCorrectHeight
import se.dorvivia.bandbond.utils.getOriginalImagePath

class PostArticleSongOfTheDayViewHolder(
        val binding: PostItemArticleSongOfTheDayBinding,
        sendEventToFirebase: (eventName: String, List<Pair<String, Any>>) -> Unit,
        private val navigateInternalLink: ((url: String) -> Unit)?
) : BasePostArticleViewHolder(binding.root, sendEventToFirebase, navigateInternalLink) {

    /**
     * This is set in bind, and reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var playButton: View
    var playing: Boolean = false
    /**
     * This is empty when the post has no preview, and it is the value compared against the
     * currently playing URI.
     */
    var songUri = ""

    fun bind(
            post: PostRemoteEntity,
            onLikeClicked: (PostRemoteEntity, Boolean) -> Unit,
            onGoToLikeClicked: (PostRemoteEntity) -> Unit,
            onCommentClicked: (PostRemoteEntity) -> Unit,
            onGoToCommentClicked: (PostRemoteEntity) -> Unit,
            onShareClicked: (PostRemoteEntity) -> Unit,
            onTagClicked: (Long) -> Unit,
            playState: Int,
            currentSongUri: String,
            onEventClicked: (id: Long, title: String) -> Unit
    ) {
        super.setSocial(post, onLikeClicked, onGoToLikeClicked, onCommentClicked, onGoToCommentClicked, onShareClicked)
        super.setTextContent(post)
        super.setTags(post.tags, onTagClicked, onEventClicked)

        // hide play/pause if there's no preview song included in post
        binding.playButton.visibility = if (post.songPreview == null) View.GONE else View.VISIBLE
        songUri = post.songPreview?.spotifyUri ?: ""
        // The card shows pause only if the state is playing and the URIs match. For example, if a
        // different song is playing, it still shows play.
        playing = playState == MainActivityViewModel.STATE_SONG_PREVIEW_PLAYING && currentSongUri == songUri
        playButton = binding.playButton
        updatePlayButton()

        // hide article header
        binding.articleHeader.root.visibility = View.GONE

        // isNullOrEmpty guards media[0]. The height from the first item is set on layoutParams
        // before the image loads, so the view reserves its space.
        if (!post.media.isNullOrEmpty()) {
            binding.mediaTypeImageView.visibility = View.VISIBLE
            val height = calculateCorrectHeight(post.media[0])
            val layoutParams = binding.mediaTypeImageView.layoutParams
            layoutParams.height = height.toInt()
            binding.mediaTypeImageView.layoutParams = layoutParams
            binding.mediaTypeImageView.setImageURI(getOriginalImagePath(post.media[0].url))
        } else {
            binding.mediaTypeImageView.visibility = View.GONE
        }

        // include artist and track name in the title (don't use textContent)
        post.songPreview?.let { binding.articleContent.contentHeader.text = listOfNotNull(it.artist, it.title).joinToString(" - ") }

        setShareButton(post, onShareClicked)
    }

    fun updatePlayButton(payloads: MutableList<Any>) {
        // Only the first payload is checked, and it is expected to be a Pair of play state and
        // URI. Any other payload leaves the icon unchanged.
        val itemValue = payloads.firstOrNull()
        if (itemValue is Pair<*,*>) {
            playing = itemValue.first == MainActivityViewModel.STATE_SONG_PREVIEW_PLAYING && itemValue.second == songUri
            updatePlayButton()
        }
    }

    private fun updatePlayButton() {
        if (playing) {
            binding.playButton.setImageResource(R.drawable.pause)
        } else {
            binding.playButton.setImageResource(R.drawable.play)
        }
    }

}

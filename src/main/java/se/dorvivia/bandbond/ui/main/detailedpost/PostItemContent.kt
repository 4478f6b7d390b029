/*
 * Renders the single post in the detailed post list by handing it to PostUIHelper.PostItem and
 * wiring each callback to the hosting fragment or its view models. The class is itself a
 * composable item lambda, so the lazy list calls invoke to draw it. Like and mute changes go to
 * the view models. Likes list, tag, profile and full-screen actions navigate through the
 * fragment's nav controller, and navigation exceptions are caught.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController

import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity
import se.dorvivia.bandbond.ui.main.shallowprofilelist.ShallowProfileListViewModel
import se.dorvivia.bandbond.utils.PostUIHelper

import timber.log.Timber

/**
 * The post itself, shown as an item of the detailed post list.
 */
internal class PostItemContent(
    private val post: PostRemoteEntity,
    private val fragment: DetailedPostFragment,
    private val onMoreOptionClicked: (PostRemoteEntity) -> Unit
) : @Composable (LazyItemScope) -> Unit {
    /**
     * The item scope is unused. Mute state is read from the view model on each recomposition. The
     * more-options wrapper is remembered per callback, so PostItem keeps the same lambda across
     * recompositions and the index it passes is dropped.
     */
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        // Comment actions here are no-ops, and the screen shows the full post; changeMutedMedia
        // also records the inverse as the user-set volume. No video plays before it is tapped.
        PostUIHelper.PostItem(
            post = post,
            pos = 0,
            currentPlayingPos = -1,
            isMediaMuted = fragment.viewModel.isMuted,
            changeMutedMedia = { mute ->
                fragment.viewModel.isMuted = mute
                fragment.mainViewModel.userSetVolume = mute.not()
            },
            openExternalLink = { fragment.openExternalLink("web", it) },
            onLikeClicked = { postRemoteEntity, liked ->
                if (liked) {
                    // A true liked flag means the post is already liked, so this tap unlikes it.
                    fragment.viewModel.postUnlike(postRemoteEntity)
                } else {
                    // An unliked post gets a like.
                    fragment.viewModel.postLike(postRemoteEntity)
                }
            },
            onCommentClicked = { },
            onShareClicked = { fragment.createPostShareIntent(it) },
            onGoToLikeClicked = { postEntity ->
                try {
                    // Opens the list of profiles that liked this post, with the POST display state
                    // and the post's id.
                    fragment.findNavController()
                        .navigate(
                            DetailedPostFragmentDirections.actionDetailedPostFragmentToShallowProfileListFragment(
                                ShallowProfileListViewModel.DisplayState.POST,
                                postId = postEntity.id
                            )
                        )
                } catch (ex: Exception) {
                    // A failed navigation, such as an action missing from the current destination,
                    // is only logged at debug level and the screen stays as it is.
                    Timber.d("caught nav exception")
                }
            },
            onPlayClicked = { },
            onTagClicked = { id, type ->
                when (type) {
                    "band" -> {
                        // Only the type "band" opens a profile.
                        fragment.navigateProfile(id, type)
                    }

                    else -> {
                        // Every other tag type, including unknown ones, is routed to the event
                        // navigation.
                        fragment.navigateToEvent(id, type)
                    }
                }
            },
            onMoreOptionClicked = remember(onMoreOptionClicked) {
                { entity: PostRemoteEntity, _: Int ->
                    onMoreOptionClicked(entity)
                }
            },
            sendFirebaseEvent = { level, message ->
                fragment.sendEventToFirebase(level, message)
            },
            onGoToProfileClicked = { id, type ->
                if (id != null && type != null) fragment.navigateProfile(id, type)
            },
            onGoToCommentClicked = {

            },
            onFullscreenClicked = { videoUrl, seekValue, videoRatio ->
                run {
                    // The full-screen video fades in and out, starting where the inline player
                    // stopped.
                    val screenOptions = NavOptions.Builder().apply {
                        setEnterAnim(android.R.anim.fade_in)
                        setExitAnim(android.R.anim.fade_out)
                    }
                    // Failures here are dropped without any logging, unlike the likes list
                    // navigation.
                    try {
                        // Navigates by destination id rather than a generated direction. The video
                        // URL, seek position and ratio travel as a bundle built from
                        // FullScreenVideoFragmentArgs.
                        fragment.findNavController()
                            .navigate(
                                R.id.fullScreenVideoFragment,
                                FullScreenVideoFragmentArgs(videoUrl, seekValue, videoRatio).toBundle(),
                                screenOptions.build()
                            )
                    } catch (ex: Exception) {

                    }
                }
            },
            onGoToInternalLink = fragment::navigateInternalLink,
            navigateLink = { fragment.openExternalLink("web", it) },
            isInDetailedScreen = true
        )
    }
}

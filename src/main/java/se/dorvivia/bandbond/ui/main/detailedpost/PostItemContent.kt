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
) : @Composable (LazyItemScope.() -> Unit) {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        // Comment actions here are no-ops or switched off (hideComments, navigateToComment false);
        // setMuted also records the inverse as the user-set volume.
        PostUIHelper.PostItem(
            post = post,
            screenWidthDp = 0,
            screenHeightDp = 0,
            isMuted = fragment.viewModel.isMuted(),
            setMuted = { mute ->
                fragment.viewModel.setMuted(mute)
                fragment.mainViewModel.setUserSetVolume(mute.not())
            },
            openExternalLink = { fragment.openExternalLink("web", it) },
            onPostLiked = { postRemoteEntity, liked ->
                if (liked) {
                    // A true liked flag leads to an unlike, so the flag is the current state and a
                    // tap toggles it.
                    fragment.viewModel.postUnlike(postRemoteEntity)
                } else {
                    fragment.viewModel.postLike(postRemoteEntity)
                }
            },
            openComments = { },
            createShareIntent = { fragment.createPostShareIntent(it) },
            navigateToLikeList = { postEntity ->
                try {
                    // navigate throws when the current destination lacks this action, e.g. after a
                    // quick second tap; such failures are only logged.
                    fragment.findNavController()
                        .navigate(
                            DetailedPostFragmentDirections.actionDetailedPostFragmentToShallowProfileListFragment(
                                ShallowProfileListViewModel.DisplayState.POST,
                                postId = postEntity.id
                            )
                        )
                } catch (ex: Exception) {
                    Timber.d("caught nav exception")
                }
            },
            onVideoStartPlaying = { },
            navigateProfileTagArtist = { id, type ->
                when (type) {
                    "band" -> {
                        fragment.navigateProfile(id, type)
                    }

                    else -> {
                        // Every type other than "band", including unknown ones, opens the event
                        // screen.
                        fragment.navigateToEvent(id, type)
                    }
                }
            },
            showPostOptions = remember(onMoreOptionClicked) {
                { entity: PostRemoteEntity, _: Int ->
                    onMoreOptionClicked(entity)
                }
            },
            navigateToComment = false,
            sendEventToFirebase = { level, message ->
                fragment.sendEventToFirebase(level, message)
            },
            openProfile = { id, type ->
                fragment.navigateProfile(id, type)
            },
            openComment = {

            },
            navigateToVideo = { thumbnail, videoUrl, postId ->
                thumbnail?.let {
                    // Nothing opens when thumbnail is null; otherwise the full-screen video fades
                    // in and out.
                    val screenOptions = NavOptions.Builder().apply {
                        setEnterAnim(android.R.anim.fade_in)
                        setExitAnim(android.R.anim.fade_out)
                    }
                    // A navigation failure here is dropped without logging, so the tap does
                    // nothing.
                    try {
                        fragment.findNavController()
                            .navigate(
                                R.id.fullScreenVideoFragment,
                                FullScreenVideoFragmentArgs(thumbnail, videoUrl, postId).toBundle(),
                                screenOptions.build()
                            )
                    } catch (ex: Exception) {

                    }
                }
            },
            navigateInternalLink = fragment::navigateInternalLink,
            openLink = { fragment.openExternalLink("web", it) },
            hideComments = true
        )
    }
}

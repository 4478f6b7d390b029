/*
 * Toggles a like on a fan feed post through the view model, tagging every call with the "fanFeed"
 * source string.
 */
package se.dorvivia.bandbond.ui.main.festivals

import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity

internal class FanFeedLikeAction(
  private val viewModel: FestivalProfileViewModel
) : Function2<PostRemoteEntity, Boolean, Unit> {
  public override fun invoke(post: PostRemoteEntity, isLiked: Boolean): Unit {
    // A true isLiked leads to postUnlike and false to postLike, so the flag is read as the state
    // to reverse.
    if (isLiked) {
      viewModel.postUnlike(post, "fanFeed")
    } else {
      viewModel.postLike(post, "fanFeed")
    }
  }
}

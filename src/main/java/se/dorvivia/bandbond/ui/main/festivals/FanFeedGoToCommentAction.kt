package se.dorvivia.bandbond.ui.main.festivals

import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity

/**
 * This is identical to FanFeedCommentAction; both open the post as one of the festival fan feed (fromFans).
 */
internal class FanFeedGoToCommentAction(
  private val fragment: FestivalProfileFragment
) : Function1<PostRemoteEntity, Unit> {
  public override fun invoke(post: PostRemoteEntity): Unit {
    // State and fromLatest keep their defaults.
    fragment.navigateToCorrectPost(post, fromFans = true)
  }
}

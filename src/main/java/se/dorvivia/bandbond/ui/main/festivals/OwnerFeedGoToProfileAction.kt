package se.dorvivia.bandbond.ui.main.festivals

import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity

internal class OwnerFeedGoToProfileAction(
  private val fragment: FestivalProfileFragment
) : Function1<PostRemoteEntity, Unit> {
  /**
   * Only post.author reaches onGoToProfile, the same as in FanFeedGoToProfileAction.
   */
  public override fun invoke(post: PostRemoteEntity): Unit = fragment.onGoToProfile(post.author)
}

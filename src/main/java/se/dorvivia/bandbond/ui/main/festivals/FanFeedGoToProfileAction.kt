/*
 * Sends a fan feed post's author to the fragment's onGoToProfile; no other field of the post is
 * used.
 */
package se.dorvivia.bandbond.ui.main.festivals

import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity

internal class FanFeedGoToProfileAction(
  private val fragment: FestivalProfileFragment
) : Function1<PostRemoteEntity, Unit> {
  public override fun invoke(post: PostRemoteEntity): Unit = fragment.onGoToProfile(post.author)
}

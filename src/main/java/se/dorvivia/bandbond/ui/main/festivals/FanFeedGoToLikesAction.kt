/*
 * Opens the likes list for a fan feed post, passing only the post's id to the fragment's
 * goToLikesList.
 */
package se.dorvivia.bandbond.ui.main.festivals

import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity

internal class FanFeedGoToLikesAction(
  private val fragment: FestivalProfileFragment
) : Function1<PostRemoteEntity, Unit> {
  public override fun invoke(post: PostRemoteEntity): Unit = fragment.goToLikesList(post.id)
}

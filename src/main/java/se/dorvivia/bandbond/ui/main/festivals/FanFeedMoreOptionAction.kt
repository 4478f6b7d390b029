/*
 * Forwards a fan feed post and the Int option chosen for it, both unchanged, to the fragment's
 * onMoreOptionClicked.
 */
package se.dorvivia.bandbond.ui.main.festivals

import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity

internal class FanFeedMoreOptionAction(
  private val fragment: FestivalProfileFragment
) : Function2<PostRemoteEntity, Int, Unit> {
  public override fun invoke(post: PostRemoteEntity, option: Int): Unit =
      fragment.onMoreOptionClicked(post, option)
}

/*
 * Passes the whole fan feed post, not just its id, to the fragment's createPostShareIntent.
 */
package se.dorvivia.bandbond.ui.main.festivals

import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity

internal class FanFeedShareAction(
  private val fragment: FestivalProfileFragment
) : Function1<PostRemoteEntity, Unit> {
  public override fun invoke(post: PostRemoteEntity): Unit = fragment.createPostShareIntent(post)
}

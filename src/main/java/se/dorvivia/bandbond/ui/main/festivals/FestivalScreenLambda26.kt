package se.dorvivia.bandbond.ui.main.festivals

import se.dorvivia.bandbond.data.source.remote.entities.PostRemoteEntity

/**
 * This is identical to FestivalScreenLambda23; both open the post with fromFeed set.
 */
internal class FestivalScreenLambda26(
  private val fragment: FestivalProfileFragment
) : Function1<PostRemoteEntity, Unit> {
  public override fun invoke(post: PostRemoteEntity): Unit {
    // Second and third arguments keep their defaults.
    fragment.navigateToCorrectPost(post, fromFeed = true)
  }
}

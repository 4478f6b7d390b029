/*
 * Forwards a tapped tag's Long id and String type to the fragment's handleTagClicked.
 */
package se.dorvivia.bandbond.ui.main.festivals

internal class FanFeedTagAction(
  private val fragment: FestivalProfileFragment
) : Function2<Long, String, Unit> {
  public override fun invoke(id: Long, type: String): Unit = fragment.handleTagClicked(id, type)
}

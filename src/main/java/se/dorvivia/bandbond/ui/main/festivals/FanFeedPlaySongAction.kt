/*
 * Hands a song preview to the fragment's mainViewModel through setSongPreview, not to the festival
 * view model.
 */
package se.dorvivia.bandbond.ui.main.festivals

import se.dorvivia.bandbond.data.domain.models.SongPreview

internal class FanFeedPlaySongAction(
  private val fragment: FestivalProfileFragment
) : Function1<SongPreview, Unit> {
  public override fun invoke(preview: SongPreview): Unit = fragment.mainViewModel.setSongPreview(preview)
}

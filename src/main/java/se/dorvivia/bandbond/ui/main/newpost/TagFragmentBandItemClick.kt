package se.dorvivia.bandbond.ui.main.newpost

import se.dorvivia.bandbond.data.domain.models.shallowprofiles.ShallowProfile

/** Forwards band item taps to the fragment. */
internal class TagFragmentBandItemClick(
  private val tagFragment: TagFragment,
) : (ShallowProfile) -> Unit {
  /**
   * Passes the tapped profile unchanged to the fragment's click handler.
   */
  override fun invoke(band: ShallowProfile) {
    tagFragment.onBandItemClicked(band)
  }
}

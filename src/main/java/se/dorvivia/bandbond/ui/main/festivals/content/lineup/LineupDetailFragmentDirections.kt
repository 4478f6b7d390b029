/*
 * Builds the navigation actions that leave the lineup detail screen. One goes to event details
 * with an event id and a fromFestival flag, and one goes to a band profile with a band id. Each
 * pairs a resource action id with an argument Bundle that is rebuilt every time arguments is read.
 * The private constructor and private action classes make the companion functions the only way to
 * obtain these NavDirections. The last two functions forward to MobileNavigationDirections.
 */
package se.dorvivia.bandbond.ui.main.festivals.content.lineup

import android.os.Bundle
import androidx.navigation.NavDirections
import se.dorvivia.bandbond.MobileNavigationDirections
import se.dorvivia.bandbond.R

class LineupDetailFragmentDirections private constructor() {
  private data class ActionLineupDetailFragmentToDetailedEventFragment(
    val eventId: Long,
    val fromFestival: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_lineupDetailFragment_to_detailedEventFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("eventId", this.eventId)
        // fromFestival is always written, so the destination receives an explicit false when the
        // caller leaves the default.
        result.putBoolean("fromFestival", this.fromFestival)
        return result
      }
  }

  private data class ActionLineupDetailFragmentToBandProfileFragment(
    val bandId: Long
  ) : NavDirections {
    override val actionId: Int = R.id.action_lineupDetailFragment_to_bandProfileFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("bandId", this.bandId)
        return result
      }
  }

  companion object {
    /**
     * fromFestival defaults to false here as well as in the action class, so callers may pass only
     * eventId.
     */
    fun actionLineupDetailFragmentToDetailedEventFragment(eventId: Long,
        fromFestival: Boolean = false): NavDirections =
        ActionLineupDetailFragmentToDetailedEventFragment(eventId, fromFestival)

    fun actionLineupDetailFragmentToBandProfileFragment(bandId: Long): NavDirections =
        ActionLineupDetailFragmentToBandProfileFragment(bandId)

    fun actionGlobalLandingPageFragment(): NavDirections =
        MobileNavigationDirections.actionGlobalLandingPageFragment()

    fun festivalProfileFragment2(festivalId: Long): NavDirections =
        MobileNavigationDirections.festivalProfileFragment2(festivalId)
  }
}

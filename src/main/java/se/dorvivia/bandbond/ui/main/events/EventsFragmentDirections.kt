/*
 * Builds typed navigation actions that leave the events screen, each as a NavDirections to pass to
 * a NavController. The detailed-event action packs its arguments into a Bundle, and the
 * location-settings action carries none. The other two hand off to the shared
 * MobileNavigationDirections.
 */
package se.dorvivia.bandbond.ui.main.events

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import se.dorvivia.bandbond.MobileNavigationDirections
import se.dorvivia.bandbond.R

class EventsFragmentDirections private constructor() {
  private data class ActionNavigationEventsToDetailedEventFragment(
    public val eventId: Long,
    public val fromFestival: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_navigation_events_to_detailedEventFragment

    /**
     * A new Bundle is built on each read. The keys eventId and fromFestival are the names the
     * destination must read, and fromFestival is written even when left at false.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("eventId", this.eventId)
        result.putBoolean("fromFestival", this.fromFestival)
        return result
      }
  }

  public companion object {
    public fun actionNavigationEventsToDetailedEventFragment(eventId: Long, fromFestival: Boolean =
        false): NavDirections = ActionNavigationEventsToDetailedEventFragment(eventId, fromFestival)

    public
        fun actionNavigationEventsToLocationSettingsFragment(): NavDirections=ActionOnlyNavDirections(R.id.action_navigation_events_to_locationSettingsFragment)

    public
        fun actionGlobalLandingPageFragment(): NavDirections=MobileNavigationDirections.actionGlobalLandingPageFragment()

    public
        fun festivalProfileFragment2(festivalId: Long): NavDirections=MobileNavigationDirections.festivalProfileFragment2(festivalId)
  }
}

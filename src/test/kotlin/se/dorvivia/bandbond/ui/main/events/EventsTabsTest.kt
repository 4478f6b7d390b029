package se.dorvivia.bandbond.ui.main.events

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.ui.StandInBackend
import se.dorvivia.bandbond.ui.StartScreen.Companion.awaitTexts
import se.dorvivia.bandbond.ui.StartScreen.Companion.currentDestination
import se.dorvivia.bandbond.ui.StartScreen.Companion.launchSignedIn
import se.dorvivia.bandbond.ui.StartScreen.Companion.settle
import se.dorvivia.bandbond.ui.StartScreen.Companion.tap

/** The Events tabs, signed in as the seed's fan, who tracks Stockholm and Sweden and has saved two events. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class EventsTabsTest {
    @get:Rule
    val server = StandInBackend()

    /** The texts in My events' list (the pager keeps the pages beside the open one laid out too). */
    private fun Activity.myEvents(): List<String> {
        fun texts(view: View): List<String> = when (view) {
            is TextView -> listOf(view.text.toString())
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
        return findViewById<View>(R.id.listMyEvents)?.let(::texts).orEmpty()
    }

    private fun openShows(): Activity {
        val activity = launchSignedIn(server.origin)
        activity.findViewById<View>(R.id.navigation_events).performClick()
        awaitTexts { "Shows" in it }
        tap("Shows")
        awaitTexts { "Stockholm, Stockholm County, SWEDEN" in it }
        return activity
    }

    /** From Shows to the location settings, where [city] is searched for and added when given, and back. */
    private fun Activity.editLocations(city: String?) {
        findViewById<View>(R.id.btnEditLocations).performClick()
        awaitTexts { currentDestination() == R.id.locationSettingsFragment && "Cities" in it }
        if (city != null) {
            findViewById<EditText>(R.id.searchBar).setText(city)
            val found = awaitTexts { it.any { t -> t.startsWith("$city, ") } }.first { it.startsWith("$city, ") }
            tap(found)
            // Once stored, the settings list the new city beside the tracked one.
            awaitTexts { found in it && "Stockholm, Stockholm County, SWEDEN" in it }
        }
        onBackPressed()
        awaitTexts { currentDestination() == R.id.navigation_events }
    }

    @Test
    fun showsAreFetchedAgainOnceALocationIsAdded() {
        val activity = openShows()
        // No band that the fan follows plays in Oslo.
        tap("All bands")
        awaitTexts { "Hollow Pines" in it }
        activity.editLocations("Oslo")
        awaitTexts { "Oslo, NORWAY" in it }
    }

    @Test
    fun myEventsLoadsTheSavedEventsAfterTheOtherTabsAndTwoFestivals() {
        val activity = openShows()
        activity.editLocations(null)
        tap("Festivals")
        settle(3000)
        // Each festival visit makes the Events view, and its pager's adapter, anew; a few seconds pass on each screen, so an
        // older adapter's clean-up of unshown pages comes while a newer one holds them.
        for (festival in listOf("Harbour Sounds", "Northern Lights Festival")) {
            awaitTexts { festival in it }
            tap(festival)
            awaitTexts { activity.currentDestination() != R.id.navigation_events }
            settle(3000)
            activity.onBackPressed()
            awaitTexts { activity.currentDestination() == R.id.navigation_events }
            settle(3000)
        }
        tap("My events")
        awaitTexts { activity.myEvents().containsAll(listOf("Northern Lights Festival", "The Northern Wires")) }
    }
}

/*
 * Registers a calendar activity for ACTION_INSERT on content URIs with Robolectric's package
 * manager. It then goes as the fan from My feed to a show's detail, clicks the time bar and
 * inspects the intent the activity started. The expected begin and end times are computed from
 * today's UTC midnight, so the check follows the backend seed's day and hour offsets rather than
 * fixed times.
 */
package se.dorvivia.bandbond.ui.main.events

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.provider.CalendarContract
import android.view.View
import java.time.LocalDate
import java.time.ZoneOffset
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.ui.StandInBackend
import se.dorvivia.bandbond.ui.StartScreen.Companion.awaitTexts
import se.dorvivia.bandbond.ui.StartScreen.Companion.currentDestination
import se.dorvivia.bandbond.ui.StartScreen.Companion.launchMain
import se.dorvivia.bandbond.ui.StartScreen.Companion.storeTokens
import se.dorvivia.bandbond.ui.StartScreen.Companion.tap

/** Event detail: the time bar hands the event to the device's calendar. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class AddToCalendarTest {
    @get:Rule
    val server = StandInBackend()
    private val origin get() = server.origin

    @Test
    fun theTimeBarOpensTheCalendarInsertWithTheEventsTitleAndTimes() {
        storeTokens(origin, "fan@bandbond.invalid", "bandbond1")
        val activity = launchMain()
        // A component with this filter lets an insert intent for a content URI resolve during the
        // test.
        val calendar = ComponentName("org.example.calendar", "org.example.calendar.Insert")
        shadowOf(activity.packageManager).apply {
            addActivityIfNotPresent(calendar)
            addIntentFilterForActivity(calendar, IntentFilter(Intent.ACTION_INSERT).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                addDataScheme("content")
            })
        }
        // Registered before navigating, so the handler exists before the time bar is clicked.
        awaitTexts { activity.currentDestination() == R.id.navigation_my_feed }
        activity.findViewById<View>(R.id.navigation_events).performClick()
        awaitTexts { "Shows" in it }
        tap("Shows")
        // The seed's show 7101, the only one whose place names its region.
        awaitTexts { "Stockholm, Stockholm County, SWEDEN" in it }
        tap("Stockholm, Stockholm County, SWEDEN")
        awaitTexts { "The Northern Wires at Northern Lights Festival" in it }

        activity.findViewById<View>(R.id.timeBar).performClick()

        // nextStartedActivity returns the intent that the click started, or null if it started
        // none.
        val intent = shadowOf(activity).nextStartedActivity
        // Today's midnight in UTC, the base of the seeded show times.
        val today = LocalDate.now(ZoneOffset.UTC).atStartOfDay(ZoneOffset.UTC)
        assertEquals(Intent.ACTION_INSERT, intent.action)
        assertEquals(CalendarContract.Events.CONTENT_URI, intent.data)
        assertEquals("The Northern Wires at Northern Lights Festival", intent.getStringExtra(CalendarContract.Events.TITLE))
        // Begins 20 days and 16 hours after that midnight and ends one hour later, at 17 hours.
        assertEquals(today.plusDays(20).plusHours(16).toInstant().toEpochMilli(), intent.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0))
        assertEquals(today.plusDays(20).plusHours(17).toInstant().toEpochMilli(), intent.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0))
    }
}

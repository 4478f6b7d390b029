/*
 * Renders ScheduleScreen alone in a ComposeView on a bare ComponentActivity, with the default time
 * zone set to UTC. Every text in the unmerged semantics tree is then read together with its
 * vertical position in the root. Event start times are formatted in UTC on a day whose weekday
 * matches today's. The test compares the positions of two shows and checks that a show on the
 * previous day is absent.
 */
package se.dorvivia.bandbond.ui.main.festivals.content.schedule

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import se.dorvivia.bandbond.data.domain.models.events.ShallowEventModel

@RunWith(RobolectricTestRunner::class)
class ScheduleScreenTest {
    /**
     * The zone is captured at construction, before utc() runs, so restore() can put back the JVM's
     * zone. TimeZone.setDefault is process-wide, so a changed zone would otherwise carry into
     * later tests.
     */
    private val zone = TimeZone.getDefault()

    @Before
    fun utc() = TimeZone.setDefault(TimeZone.getTimeZone("UTC"))

    @After
    fun restore() = TimeZone.setDefault(zone)

    /**
     * Only id, title and start time vary. The pattern writes a literal Z, and SimpleDateFormat
     * uses the default zone, so the string is in UTC only because utc() has already run.
     */
    private fun event(id: Long, title: String, start: Calendar) = ShallowEventModel(
        id = id, type = "show", bands = emptyList(), cancelled = false, online = false, saved = false,
        titleAlt = title, numPosts = 0, numSaved = 0, notification = false,
        startTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'", Locale.ENGLISH).format(start.time)
    )

    /**
     * Collects texts in pre-order into the caller's list, one pair per Text entry. A node with
     * several texts therefore adds several pairs with the same y.
     */
    private fun texts(node: SemanticsNode, into: MutableList<Pair<String, Float>>): List<Pair<String, Float>> {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { into += it.text to node.positionInRoot.y }
        node.children.forEach { texts(it, into) }
        return into
    }

    @Test
    fun nightShowsStayOnTheirFestivalDayBelowTheEvening() {
        // A day in 2031 on today's weekday, so the screen opens on it.
        val day = Calendar.getInstance().apply { set(2031, Calendar.JUNE, 1, 20, 0, 0) }
        // Steps forward one day at a time, at most six steps, until the weekday matches today's.
        // The time stays at 20:00.
        while (day[Calendar.DAY_OF_WEEK] != Calendar.getInstance()[Calendar.DAY_OF_WEEK]) day.add(Calendar.DATE, 1)
        val events = listOf(
            event(1, "Evening set", day.clone() as Calendar),
            event(2, "Late set", (day.clone() as Calendar).apply { add(Calendar.HOUR_OF_DAY, 5) }),
            event(3, "Day before", (day.clone() as Calendar).apply { add(Calendar.DATE, -1) })
        )

        // setup() drives the activity to resumed. Idling the paused main looper then lets
        // composition and layout finish before any positions are read.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = ComposeView(activity).apply { setContent { ScheduleScreen(events, {}, {}) } }
        activity.setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()

        // The ComposeView's first child is expected to be its Compose root, which exposes the
        // semantics owner.
        val shown = texts((view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode, mutableListOf())
        // Both y values are in pixels, so the expected 500 dp gap is scaled by the display
        // density, with a one-pixel tolerance for rounding.
        val evening = shown.first { it.first == "Evening set" }.second
        val late = shown.first { it.first == "Late set" }.second
        // 01:00 counts as the evening's day and sits five 100 dp hours below 20:00.
        assertEquals(500f * activity.resources.displayMetrics.density, late - evening, 1f)
        // The day-before event belongs to another festival day than the one the screen opens on,
        // so its title must be absent from the semantics tree.
        assertFalse(shown.any { it.first == "Day before" })
    }
}

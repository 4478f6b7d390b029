/*
 * Checks that saving and unsaving an event through DetailedEventViewModel calls the save endpoint
 * and schedules or cancels the reminder alarm. Responses are queued on the server in call order.
 * Each step waits, while idling the main looper, until the saved state changes, then reads the
 * recorded request and the shadow AlarmManager.
 */
package se.dorvivia.bandbond.ui.main.events

import android.app.AlarmManager
import android.os.Looper
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import se.dorvivia.bandbond.ui.UiTestRepos

@RunWith(RobolectricTestRunner::class)
class DetailedEventViewModelTest {
    private val repos = UiTestRepos()
    private val server = repos.server
    private val viewModel = DetailedEventViewModel(repos.eventsRepo, repos.feedRepo, repos.personalProfileRepo, repos.profileRepo)
    /**
     * Robolectric's AlarmManager shadow, which lists the alarms the app has scheduled.
     */
    private val alarms = shadowOf(repos.context.getSystemService(AlarmManager::class.java))

    @After
    fun stop() = repos.close()

    /**
     * Polls for up to 5 s, running pending main-looper tasks and sleeping 10 ms between reads. It
     * returns the last read even on timeout, so the assertion reports the value it saw.
     */
    private fun <T> waitFor(read: () -> T?, until: (T?) -> Boolean): T? {
        val deadline = System.currentTimeMillis() + 5000
        while (!until(read()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return read()
    }

    @Test
    fun savingAnEventSetsItsReminderAndUnsavingCancelsIt() {
        server.enqueue(MockResponse().setBody(
            """{"id":42,"type":"show","startTime":"2031-06-05T18:00:00.000000Z","bands":[],"titleAlt":"Big show",""" +
                """"cancelled":false,"online":false,"saved":false,"numPosts":0,"numSaved":0,"notification":false,""" +
                """"links":[],"menu":[],"owners":[]}"""
        ))
        viewModel.fetchEventById(42)
        // Waits for any value, then expects false from the served "saved":false.
        assertEquals(false, waitFor({ viewModel.savedEvent.value }) { it != null })
        // takeRequest returns requests in arrival order, so this one is the fetch.
        assertEquals("/v2/events/42", server.takeRequest().path)

        // Queued before the call, because the server hands out queued responses in order.
        server.enqueue(MockResponse().setBody("{}"))
        viewModel.updateEventSave()
        assertEquals(true, waitFor({ viewModel.savedEvent.value }) { it == true })
        assertEquals("POST /v2/events/42/save", server.takeRequest().let { "${it.method} ${it.path}" })
        assertTrue(viewModel.hasActiveNotifications)
        // Exactly one alarm, for the event just saved.
        assertEquals(1, alarms.scheduledAlarms.size)

        server.enqueue(MockResponse().setBody("{}"))
        viewModel.updateEventSave()
        assertEquals(false, waitFor({ viewModel.savedEvent.value }) { it == false })
        assertEquals("DELETE /v2/events/42/save", server.takeRequest().let { "${it.method} ${it.path}" })
        assertFalse(viewModel.hasActiveNotifications)
        // Unsaving leaves no scheduled alarm.
        assertEquals(0, alarms.scheduledAlarms.size)
    }
}

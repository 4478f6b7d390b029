package se.dorvivia.bandbond.ui.main.personalprofile.notifications

import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.dorvivia.bandbond.ui.UiTestRepos

@RunWith(RobolectricTestRunner::class)
class NotificationViewModelTest {
    private val repos = UiTestRepos()
    private val viewModel = NotificationViewModel(repos.personalProfileRepo)
    private val settings = """[{"key":"posts","title":"Posts","value":true},{"key":"events","title":"Events","value":false}]"""

    @After
    fun close() = repos.close()

    private fun fetched() {
        repos.server.enqueue(MockResponse().setBody(settings))
        viewModel.fetchNotificationSettings()
        repos.awaitMain { viewModel.notificationSettingsList.value?.isNotEmpty() == true }
        repos.server.takeRequest()
    }

    @Test
    fun changedSettingsAreSavedWithTheReminderDefault() {
        fetched()
        viewModel.addSettings(viewModel.notificationSettingsList.value!![1].copy(value = true))
        viewModel.handleEventNotificationClick()
        repos.server.enqueue(MockResponse().setBody("[]"))

        viewModel.updateUserNotifications(true)
        repos.awaitMain { viewModel.updatedNotificationSettingsSuccess.value == true }

        val put = repos.server.takeRequest()
        assertEquals("PUT", put.method)
        assertEquals(
            """[{"key":"posts","title":"Posts","value":true},{"key":"events","title":"Events","value":true}]""",
            put.body.readUtf8()
        )
        // The reminder default was on and is stored switched off.
        assertEquals(false, repos.personalProfileRepo.getEventReminderNotificationValue())
    }

    @Test
    fun withoutNotificationRightsEverySettingIsSentOff() {
        fetched()
        repos.server.enqueue(MockResponse().setBody("[]"))

        viewModel.updateUserNotifications(false)
        repos.awaitMain { viewModel.updatedNotificationSettingsSuccess.value == true }

        assertEquals(
            """[{"key":"posts","title":"Posts","value":false},{"key":"events","title":"Events","value":false}]""",
            repos.server.takeRequest().body.readUtf8()
        )
    }
}

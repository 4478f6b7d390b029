package se.dorvivia.bandbond.ui.main.personalprofile.edituser

import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.dorvivia.bandbond.ui.UiTestRepos

@RunWith(RobolectricTestRunner::class)
class RemoveAccountViewModelTest {
    private val repos = UiTestRepos()
    private val viewModel =
        RemoveAccountViewModel(repos.personalProfileRepo, repos.activitiesRepo, repos.feedRepo, repos.eventsRepo)

    @After
    fun close() = repos.close()

    @Test
    fun removingTheAccountDeletesItAndClearsTheSession() {
        repos.prefs.edit().putString("jwt-token", "jwt").putString("refresh-token", "refresh")
            .putLong("Profile-ID", 5).putString("Profile-Type", "user").commit()
        repos.server.enqueue(MockResponse())

        viewModel.removeAccount("secret1234")
        repos.awaitMain { viewModel.removeAccountSuccess.value == true }

        val delete = repos.server.takeRequest()
        assertEquals("DELETE", delete.method)
        assertEquals("/v2/profile", delete.path)
        assertEquals("password=secret1234", delete.body.readUtf8())
        assertNull(repos.prefs.getString("jwt-token", null))
        assertFalse(repos.prefs.contains("Profile-ID"))
    }

    @Test
    fun anAccountOfAnExternalProviderIsRemovedWithoutPassword() {
        repos.server.enqueue(MockResponse())

        viewModel.removeAccount(null)
        repos.awaitMain { viewModel.removeAccountSuccess.value == true }

        assertEquals("/v2/profile", repos.server.takeRequest().path)
    }

    @Test
    fun aRefusedRemovalKeepsTheSession() {
        repos.prefs.edit().putString("jwt-token", "jwt").commit()
        repos.server.enqueue(MockResponse().setResponseCode(403))

        viewModel.removeAccount("wrong")
        repos.awaitMain { viewModel.errorMessage.value != null }

        assertEquals("jwt", repos.prefs.getString("jwt-token", null))
    }
}

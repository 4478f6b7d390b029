/*
 * Tests EditPasswordViewModel against the local server from UiTestRepos. Fields are set through
 * their value properties, updatePassword is called, and awaitMain waits for the success or error
 * value it sets. The first test checks the request a valid change sends. The second checks that
 * each invalid field sets its own error and that no request reaches the server.
 */
package se.dorvivia.bandbond.ui.main.personalprofile.edituser

import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.dorvivia.bandbond.ui.UiTestRepos

@RunWith(RobolectricTestRunner::class)
class EditPasswordViewModelTest {
    private val repos = UiTestRepos()
    private val viewModel = EditPasswordViewModel(repos.personalProfileRepo)

    @After
    fun close() = repos.close()

    @Test
    fun aValidChangeIsSentToTheServer() {
        // The enqueued body is PROFILE_JSON with "user" filled into its format placeholder, and it
        // answers the password request.
        repos.server.enqueue(MockResponse().setBody(UiTestRepos.PROFILE_JSON.format("user")))
        viewModel.currentPassword.value = "oldpassword"
        viewModel.newPassword.value = "newpassword"
        viewModel.repeatNewPassword.value = "newpassword"

        viewModel.updatePassword()
        repos.awaitMain { viewModel.updatePasswordSuccess.value == true }

        val request = repos.server.takeRequest()
        assertEquals("PUT", request.method)
        assertEquals("/v2/profile/auth/password", request.path)
    }

    @Test
    fun eachFieldIsCheckedInOrderBeforeAsking() {
        // With every field empty, the first check expected to fail is the current password.
        viewModel.updatePassword()
        repos.awaitMain { viewModel.errorCurrentPassword.value != null }

        viewModel.currentPassword.value = "oldpassword"
        viewModel.newPassword.value = "short"
        viewModel.updatePassword()
        // "short" has five characters, fewer than the eight the message asks for.
        repos.awaitMain { viewModel.errorNewPassword.value != null }
        assertEquals("Password must be at least 8 characters", viewModel.errorNewPassword.value)

        viewModel.newPassword.value = "newpassword"
        viewModel.repeatNewPassword.value = "otherpassword"
        viewModel.updatePassword()
        repos.awaitMain { viewModel.errorRepeatNewPassword.value != null }
        // A requestCount of 0 shows none of the three rejected attempts reached the server.
        assertEquals(0, repos.server.requestCount)
    }
}

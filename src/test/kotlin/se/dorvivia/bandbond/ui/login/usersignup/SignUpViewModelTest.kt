/*
 * Tests SignUpViewModel.createAccount over UiTestRepos. A new fan is created with POST
 * /v2/profile, while an anonymous profile that is already loaded is upgraded through
 * /v2/profile/auth instead. Mismatched passwords keep the form and send no request. fillForm sets
 * each field, with a blank access key and an optional differing repeat.
 */
package se.dorvivia.bandbond.ui.login.usersignup

import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.dorvivia.bandbond.ui.UiTestRepos
import se.dorvivia.bandbond.ui.login.usersignup.SignUpViewModel.SignUpState

@RunWith(RobolectricTestRunner::class)
class SignUpViewModelTest {
    private val repos = UiTestRepos()
    private val viewModel =
        SignUpViewModel(repos.personalProfileRepo, repos.authRepo, repos.profileRepo, repos.eventsRepo)

    @After
    fun close() = repos.close()

    private fun fillForm(repeat: String = "password1") {
        viewModel.email.value = "new@example.com"
        viewModel.name.value = "New Fan"
        viewModel.password.value = "password1"
        viewModel.repeatPassword.value = repeat
        // Two spaces, which the first test expects to be left out of the request body entirely.
        viewModel.auth.value = "  "
    }

    @Test
    fun createAccountMakesAProfileAndAsksForLogin() {
        repos.server.enqueue(MockResponse())
        fillForm()

        viewModel.createAccount()
        repos.awaitMain { viewModel.state.value == SignUpState.LOGIN }

        val request = repos.server.takeRequest()
        assertEquals("POST", request.method)
        assertEquals("/v2/profile", request.path)
        // A blank access key is sent as no key.
        assertEquals("""{"email":"new@example.com","password":"password1","name":"New Fan"}""", request.body.readUtf8())
    }

    @Test
    fun anAnonymousProfileIsUpgradedInsteadOfCreated() {
        repos.server.enqueue(MockResponse().setBody(UiTestRepos.PROFILE_JSON.format("anonymous")))
        repos.server.enqueue(MockResponse())
        // Loads the anonymous profile first so the view model finds an anonymous account; the
        // second queued response answers the upgrade.
        runBlocking { repos.personalProfileRepo.getPersonalProfile(true) }
        // Removes the profile load's request so that the next takeRequest returns the upgrade
        // request.
        repos.server.takeRequest()
        fillForm()

        viewModel.createAccount()
        repos.awaitMain { viewModel.state.value == SignUpState.LOGIN }

        assertEquals("/v2/profile/auth", repos.server.takeRequest().path)
    }

    @Test
    fun mismatchedPasswordsKeepTheFormWithoutAsking() {
        fillForm(repeat = "password2")

        viewModel.createAccount()
        // The state is CREATE_ACCOUNT, and both the repeat field and the whole form carry an error
        // message.
        repos.awaitMain { viewModel.state.value == SignUpState.CREATE_ACCOUNT }

        assertEquals("Password does not match", viewModel.errorRepeatPassword.value)
        assertEquals("Invalid fields", viewModel.errorMessage.value)
        assertEquals(0, repos.server.requestCount)
    }
}

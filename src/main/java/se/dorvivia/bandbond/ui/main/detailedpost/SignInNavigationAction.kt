package se.dorvivia.bandbond.ui.main.detailedpost

/** Click action handler that navigates to sign in */
internal class SignInNavigationAction(private val navigateToSignIn: () -> Unit) : () -> Unit {
    /**
     * Navigates on every invocation; this handler keeps no state and no guard.
     */
    override fun invoke() {
        navigateToSignIn()
    }
}

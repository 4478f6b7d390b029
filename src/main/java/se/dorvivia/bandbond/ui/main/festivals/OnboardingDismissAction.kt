/*
 * Wraps a close-dialog function as a no-argument dismiss callback.
 */
package se.dorvivia.bandbond.ui.main.festivals

class OnboardingDismissAction(
    private val closeDialog: () -> Unit
) : () -> Unit {
    override fun invoke() {
        return closeDialog()
    }
}

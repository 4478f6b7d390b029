/*
 * Wraps the open-settings callback so that each call launches it in a new coroutine of the given
 * scope.
 */
package se.dorvivia.bandbond.ui.main.festivals

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Launches saved-settings opening from a coroutine scope. */
internal class LaunchSaveSettingsAction(
    private val scope: CoroutineScope,
    private val openSaveSettings: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        scope.launch { openSaveSettings() }
    }
}

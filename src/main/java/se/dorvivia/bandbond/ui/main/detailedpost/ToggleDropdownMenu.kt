/*
 * Flips the shared dropdown visibility state, so a closed menu opens and an open one closes.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

import androidx.compose.runtime.MutableState

class ToggleDropdownMenu(private val dropdownMenuState: MutableState<Boolean>) {
    operator fun invoke() {
        dropdownMenuState.value = !dropdownMenuState.value
    }
}

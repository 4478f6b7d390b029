/*
 * Closes a dropdown menu by setting its shared visibility state to false.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

import androidx.compose.runtime.MutableState

class DismissDropdownMenu(private val dropdownMenuState: MutableState<Boolean>) {
    operator fun invoke() { dropdownMenuState.value = false }
}

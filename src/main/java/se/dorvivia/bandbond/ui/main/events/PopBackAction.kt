/*
 * Callback that pops the top destination off the given navigation back stack.
 */
package se.dorvivia.bandbond.ui.main.events

import androidx.navigation.NavController

private class PopBackAction(private val controller: NavController) : () -> Unit {
    override fun invoke() {
        controller.popBackStack()
    }
}

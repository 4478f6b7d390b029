/*
 * Controls a preview player's visibility and vertical offset, and reports whether it is visible.
 */
package se.dorvivia.bandbond.ui.interfaces

interface PreviewPlayerViewController {

    fun showPlayer()

    fun hidePlayer()

    fun movePlayerUp(distance: Int)

    fun resetPlayerPosition()

    fun playerVisible(): Boolean
}

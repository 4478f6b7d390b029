/*
 * Tracks the user's volume choice and requests or abandons audio focus.
 */
package se.dorvivia.bandbond.ui.interfaces

interface RequestAudioFocusListener {

    var userVolumeState: Boolean

    fun requestAudioFocus(): Boolean

    fun abandonAudioFocus()
}

/*
 * Holds no state and is injected by Hilt into the playlist fragment.
 */
package se.dorvivia.bandbond.ui.main.profiles.profilecontent

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class ProfilePlaylistViewModel @Inject constructor() : ViewModel() {

}

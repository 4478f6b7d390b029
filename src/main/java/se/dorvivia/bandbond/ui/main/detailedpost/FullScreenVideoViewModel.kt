/*
 * Declares an empty ViewModel whose constructor can be injected.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

import androidx.lifecycle.ViewModel
import javax.inject.Inject

class FullScreenVideoViewModel @Inject constructor() : ViewModel() {
}

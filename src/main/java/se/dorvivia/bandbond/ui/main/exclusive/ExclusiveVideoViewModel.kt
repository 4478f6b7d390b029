/*
 * Injectable view model with no state or behaviour of its own.
 */
package se.dorvivia.bandbond.ui.main.exclusive

import androidx.lifecycle.ViewModel

import javax.inject.Inject

class ExclusiveVideoViewModel @Inject constructor() : ViewModel()

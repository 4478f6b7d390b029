/*
 * Empty Hilt entry-point fragment that the exclusive pager shows at position zero.
 */
package se.dorvivia.bandbond.ui.main.exclusive

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ExclusiveVideoContentFragment : Hilt_ExclusiveVideoContentFragment() {}

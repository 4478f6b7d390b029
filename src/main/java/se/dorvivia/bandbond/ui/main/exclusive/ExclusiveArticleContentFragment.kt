/*
 * Empty Hilt entry-point fragment that the exclusive pager shows at position one.
 */
package se.dorvivia.bandbond.ui.main.exclusive

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ExclusiveArticleContentFragment : Hilt_ExclusiveArticleContentFragment() {}

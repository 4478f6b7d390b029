/*
 * Backs a two-page pager with new fragments: position zero builds the video page and position one
 * builds the article page.
 */
package se.dorvivia.bandbond.ui.main.exclusive

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import se.dorvivia.bandbond.ui.MainActivityViewModel

class ExclusiveContentFragmentStateAdapter(fragment: Fragment, private val mainViewModel: MainActivityViewModel) :
    FragmentStateAdapter(fragment) {
    /**
     * Must match the number of branches in createFragment, otherwise the else branch throws.
     */
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment = when (position) {
        0 ->
            ExclusiveVideoContentFragment()

        1 ->
            ExclusiveArticleContentFragment()

        else -> throw IllegalStateException("Unknown fragment")
    }
}

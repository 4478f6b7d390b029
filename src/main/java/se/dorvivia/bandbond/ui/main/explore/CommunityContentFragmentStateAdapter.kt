/*
 * Supplies five community pages by position, building a new fragment each time one is asked for.
 * Only the feed page at position 3 gets the callback that turns paging input on or off.
 */
package se.dorvivia.bandbond.ui.main.explore

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import se.dorvivia.bandbond.ui.main.exclusive.ExclusiveFragment

class CommunityContentFragmentStateAdapter(
    fragment: Fragment,
    private val setUserInputEnabled: ((Boolean) -> Unit)
) : FragmentStateAdapter(fragment) {

    /**
     * Must match the positions handled in createFragment. Any position above 4 throws.
     */
    override fun getItemCount(): Int = 5

    override fun createFragment(position: Int): Fragment {
        return when(position) {
            0 -> ExploreFanFeedFragment()
            1 -> ExploreAllBandsFragment()
            2 -> ExploreOthersFragment()
            3 -> ExploreFeedFragment().apply {
                setUserInputEnabled(setUserInputEnabled)
            }
            4 -> ExclusiveFragment()
            else -> throw IllegalStateException("Unknown fragment")
        }
    }
}

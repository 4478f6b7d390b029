package se.dorvivia.bandbond.ui.main.explore

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import se.dorvivia.bandbond.ui.MainActivityViewModel

class ExploreContentFragmentStateAdapter(
        fragment: Fragment,
        private val setUserInputEnabled: (Boolean) -> Unit,
        private val mainViewModel: MainActivityViewModel
) : FragmentStateAdapter(fragment) {
    /**
     * Must match the branches in createFragment. A larger count reaches the else branch and
     * throws.
     */
    override fun getItemCount(): Int {
        return 3
    }

    override fun createFragment(position: Int): Fragment {
        return when(position) {
            // Only the feed page gets the pager's input toggle. The all-bands page gets the
            // activity's view model itself.
            0 -> ExploreFeedFragment().apply {
                setUserInputEnabled(setUserInputEnabled)
            }
            1 -> ExploreAllBandsFragment()
            2 -> ExploreFanFeedFragment()
            else -> throw IllegalStateException("Unknown fragment")
        }
    }
}

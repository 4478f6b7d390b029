/*
 * Sets up the events screen as a four-page pager tied to a tab strip, and sets the toolbar,
 * avatar, nav bar and title when the view is created. onCreateView inflates the binding and
 * applies those settings, then setupViewAdapter builds the page adapter and links tabs to pages
 * through TabLayoutMediator. Positions 0 to 3 stand for the same four sections in both the tab
 * labels and createFragment, so the two lists must change together. The search icon is shown on
 * view creation and on resume and hidden on stop, so it only appears while this screen is running.
 */
package se.dorvivia.bandbond.ui.main.events

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import se.dorvivia.bandbond.R
import se.dorvivia.bandbond.databinding.FragmentEventsBinding
import timber.log.Timber

@AndroidEntryPoint
class EventsFragment : Hilt_EventsFragment() {

    private lateinit var binding: FragmentEventsBinding

    /**
     * Assigned in setupViewAdapter on every onCreateView; it is lateinit, so reading it before the
     * first view exists throws.
     */
    private lateinit var eventContentAdapter: EventContentFragmentStateAdapter

    //
    // View creation
    //
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEventsBinding.inflate(inflater, container, false)
        // layout adjustments
        setToolbarTransparent(false)
        setToolbarVisible(true)
        setUserAvatarVisible(true)
        setNavBarVisible(true)
        setToolbarTitle(getString(R.string.title_events))
        setupViewAdapter()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSearchIconVisible(true)
        Timber.d("set serah icon vis: ${true}")
    }
    //
    // View creation ENDS
    //


    //
    // View updating and data handling
    //
    private fun setupViewAdapter() {
        eventContentAdapter = EventContentFragmentStateAdapter(this)
        binding.eventsViewAdapter.adapter = eventContentAdapter

        // disable swiping between pages
        binding.eventsViewAdapter.isUserInputEnabled = false


        // Each tab's label and icon follow its position, which must match createFragment; for
        // example, position 2 is festivals in both. attach() builds one tab per page from the
        // adapter's count of four. Tab selection moves the pager, and since swiping is off it is
        // the only way to change page.
        TabLayoutMediator(binding.eventsTabLayout, binding.eventsViewAdapter) { tab, position ->
            when (position) {
                0 -> {
                    tab.text = getString(R.string.event_releases)
                    tab.setIcon(R.drawable.event_record)
                }
                1 -> {
                    tab.text = getString(R.string.event_shows)
                    tab.setIcon(R.drawable.event_show)
                }
                2 -> {
                    tab.text = getString(R.string.event_festivals)
                    tab.setIcon(R.drawable.event_festival)
                }
                3 -> {
                    tab.text = getString(R.string.event_my_events)
                    tab.setIcon(R.drawable.event_bookmark)
                }
            }
        }.attach()


        // tab_indicator_text is a color state list, so selected and unselected tabs get different
        // text colors.
        binding.eventsTabLayout.setTabTextColors(
            ContextCompat.getColorStateList(
                requireContext(),
                android.R.color.tab_indicator_text
            )
        )
    }

    /**
     * Built from the fragment, so pages are children of this fragment. The adapter follows the
     * view's lifecycle, as a new one is made with each view.
     */
    inner class EventContentFragmentStateAdapter(fragment: Fragment) :
        FragmentStateAdapter(fragment.childFragmentManager, fragment.viewLifecycleOwner.lifecycle) {

        /**
         * Keeps the page count at four; raising it without new branches in createFragment and the
         * tab setup would throw or leave a blank tab.
         */
        override fun getItemCount(): Int {
            return 4
        }

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> EventsReleasesFragment()
                1 -> EventsShowsFragment()
                2 -> EventsFestivalFragment()
                3 -> EventsMyEventsFragment()
                else -> throw IllegalStateException("Unknown fragment")
            }
        }

        override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
            super.onAttachedToRecyclerView(recyclerView)
        }

        override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
            super.onDetachedFromRecyclerView(recyclerView)
        }
    }


    override fun onStop() {
        super.onStop()
        setSearchIconVisible(false)
        Timber.d("set serah icon vis: ${false}")
    }

    override fun onResume() {
        super.onResume()
        // Shows the icon again after a stop, because onViewCreated does not run again when the
        // view was kept.
        setSearchIconVisible(true)
    }
}

/*
 * Builds the fragment for each tab of a profile pager from a list of category labels. The label at
 * a position picks the fragment type, and the number of tabs is the size of that list. Each
 * fragment receives the profile and, where it uses them, callbacks supplied to this adapter: post
 * creation, toggling the pager's user input, and reporting new activities. Callbacks are set on
 * the new instance after it is constructed rather than passed to newInstance.
 */
package se.dorvivia.bandbond.ui.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import se.dorvivia.bandbond.data.domain.models.profiles.Profile
import se.dorvivia.bandbond.ui.main.profiles.profilecontent.ProfileAboutFragment
import se.dorvivia.bandbond.ui.main.profiles.profilecontent.ProfileActivityFragment
import se.dorvivia.bandbond.ui.main.profiles.profilecontent.ProfileAnonInfoFragment
import se.dorvivia.bandbond.ui.main.profiles.profilecontent.ProfileEventsFragment
import se.dorvivia.bandbond.ui.main.profiles.profilecontent.ProfileFanFeedFragment
import se.dorvivia.bandbond.ui.main.profiles.profilecontent.ProfileFeedFragment
import se.dorvivia.bandbond.ui.main.profiles.profilecontent.ProfileFollowingFragment
import se.dorvivia.bandbond.ui.main.profiles.profilecontent.ProfileMembersFragment
import se.dorvivia.bandbond.ui.main.profiles.profilecontent.ProfileMyBondsFragment
import se.dorvivia.bandbond.ui.main.profiles.profilecontent.ProfilePlaylistFragment
import se.dorvivia.bandbond.ui.main.profiles.profilecontent.ProfileSettingsFragment
import timber.log.Timber

class ProfileContentFragmentStateAdapter(
    fragment: Fragment,
    private val contentCategories: List<String>,
    private val profile: Profile,
    private val setUserInputEnabled: (Boolean) -> Unit,
    private val isPersonalProfile: Boolean,
    private val onCreatePostClicked: () -> Unit,
    private var hasNewActivities: (Boolean) -> Unit

) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = contentCategories.size

    override fun createFragment(position: Int): Fragment {
        Timber.d("create fragments in adapter")
        // Labels must match exactly, including case and spaces as in "Fan feed". Any other label
        // throws, so the list may hold only the labels below.
        return when (contentCategories[position]) {
            "Posts" -> {
                //return based on account type. If anonymous personal profile, show the anon info page
                Timber.d("create fragment: ${profile.type} and $isPersonalProfile")
                if(profile.type == "anonymous" && isPersonalProfile) ProfileAnonInfoFragment()
                else {
                    ProfileFeedFragment.newInstance(
                        profile,
                        isPersonalProfile
                    )
                        .apply {
                            // The qualified this is needed because inside apply the bare name
                            // refers to the fragment's own onCreatePostClicked property.
                            onCreatePostClicked = this@ProfileContentFragmentStateAdapter.onCreatePostClicked
                            // The lambda itself is handed over, not a value, so the fragment can
                            // later call it with true or false.
                            setUserInputEnabled(setUserInputEnabled)
                        }
                }
            }
            "Playlist" -> {
                ProfilePlaylistFragment().apply {
                    // Qualified this again. Without it, the assignment would read the fragment's
                    // own profile property and assign it to itself.
                    this.profile = this@ProfileContentFragmentStateAdapter.profile
                }
            }

            "Members" -> {
                ProfileMembersFragment.newInstance(profile)
            }

            "About" -> {
                // Uses the same anonymous-and-personal rule as Posts, so that profile sees the
                // anon info page instead of About.
                if (profile.type == "anonymous" && isPersonalProfile) ProfileAnonInfoFragment()
                else ProfileAboutFragment.newInstance(profile, isPersonalProfile)
            }

            "Following" -> ProfileFollowingFragment.newInstance(profile)
            "Fan feed" -> ProfileFanFeedFragment.newInstance(profile)
                .apply {
                    // Fan feed receives the same input toggle as Posts, but no post-creation
                    // callback.
                    setUserInputEnabled(setUserInputEnabled)
                }
            "My Bonds" -> ProfileMyBondsFragment()
            "Settings" -> ProfileSettingsFragment.newInstance(profile)
            "Events" -> ProfileEventsFragment.newInstance(profile)
            "Activity" -> ProfileActivityFragment().apply {
                // The fragment receives whichever lambda the adapter's hasNewActivities var holds
                // when the fragment is created.
                this.hasNewActivities = this@ProfileContentFragmentStateAdapter.hasNewActivities
            }
            else -> throw IllegalStateException("Unknown fragment")
        }
    }
}

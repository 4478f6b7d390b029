/*
 * Returns the fragment it was built with, serving as the owner source for lazy view model lookups.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

import androidx.fragment.app.Fragment

internal class FragmentOwnerProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}

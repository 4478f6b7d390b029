/*
 * Always returns the one fragment it was built with, which fits it for use as an ownerProducer.
 */
package se.dorvivia.bandbond.ui.main.newpost

import androidx.fragment.app.Fragment

class ViewModelOwnerFragment(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke() = fragment
}

/*
 * Wraps a fragment as a function that returns that same fragment.
 */
package se.dorvivia.bandbond.ui.main.festivals

import androidx.fragment.app.Fragment

class FragmentOwnerSupplier(
    private val fragment: Fragment
): Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}

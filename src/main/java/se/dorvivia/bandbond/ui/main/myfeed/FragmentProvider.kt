/*
 * Wraps a fragment as a zero-argument function that always returns that same fragment.
 */
package se.dorvivia.bandbond.ui.main.myfeed

import androidx.fragment.app.Fragment

class FragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
  override fun invoke(): Fragment = fragment
}

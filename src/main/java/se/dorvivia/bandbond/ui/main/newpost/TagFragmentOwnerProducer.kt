/*
 * Supplies the wrapped fragment itself whenever an owner is requested.
 */
package se.dorvivia.bandbond.ui.main.newpost

import androidx.fragment.app.Fragment

class TagFragmentOwnerProducer(private val fragment: Fragment) : () -> Fragment {
  override fun invoke(): Fragment = fragment
}

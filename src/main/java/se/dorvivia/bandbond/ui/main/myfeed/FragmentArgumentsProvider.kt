/*
 * Returns the fragment's arguments Bundle on demand, and fails fast with IllegalStateException
 * when none were set.
 */
package se.dorvivia.bandbond.ui.main.myfeed

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(private val fragment: Fragment) : Function0<Bundle> {
  override fun invoke(): Bundle {
    val args = fragment.arguments
    if (args != null) return args
    else throw IllegalStateException("Fragment $fragment has null arguments")
  }
}

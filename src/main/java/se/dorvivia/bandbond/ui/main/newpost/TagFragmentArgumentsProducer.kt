/*
 * Returns the fragment's arguments Bundle on each call, throwing IllegalStateException when the
 * fragment has none.
 */
package se.dorvivia.bandbond.ui.main.newpost

import android.os.Bundle

import androidx.fragment.app.Fragment

class TagFragmentArgumentsProducer(private val fragment: Fragment) :
    () ->
    Bundle {
  override fun invoke(): Bundle =
      fragment.arguments
          ?: throw IllegalStateException("Fragment $fragment has null arguments")
}

/*
 * Returns the fragment's arguments bundle on each call, throwing IllegalStateException instead of
 * returning null when none were set.
 */
package se.dorvivia.bandbond.ui.main.festivals

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsSupplier(
    private val fragment: Fragment
) : Function0<Bundle> {
    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}

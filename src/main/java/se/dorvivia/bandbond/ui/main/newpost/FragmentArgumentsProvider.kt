/*
 * Supplies a fragment's arguments Bundle on demand and throws IllegalStateException when none were
 * set.
 */
package se.dorvivia.bandbond.ui.main.newpost

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgumentsProvider(
    private val fragment: Fragment
) : Function0<Bundle> {
    /**
     * The arguments are read at each call rather than at construction.
     */
    override fun invoke() =
        fragment.arguments ?: throw IllegalStateException("Fragment ${fragment} has null arguments")
}

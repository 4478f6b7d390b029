/*
 * Hands the fragment's arguments bundle to lazy navigation-argument readers, and throws
 * IllegalStateException naming the fragment when no arguments were set.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class NavArgsBundleProducer(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}

/*
 * Returns the wrapped fragment itself as the ViewModelStoreOwner on every call.
 */
package se.dorvivia.bandbond.ui.main.events

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelOwnerProducer(private val fragment: Fragment) : () -> ViewModelStoreOwner {
    override fun invoke() = fragment
}

/*
 * Binds the postHeader view of one fragment as a mutable property reference, reading and assigning
 * it through the cast receiver; set throws when given anything but a View.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

import android.view.View
import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class PostHeaderProperty(fragment: DetailedPostBaseFragment) :
    MutablePropertyReference0Impl(
        fragment, DetailedPostBaseFragment::class.java, "postHeader",
        "getPostHeader()Landroid/view/View;", 0
    ) {
    override fun get(): Any {
        return (receiver as DetailedPostBaseFragment).postHeader
    }

    override fun set(value: Any?) {
        (receiver as DetailedPostBaseFragment).postHeader = value as View
    }
}

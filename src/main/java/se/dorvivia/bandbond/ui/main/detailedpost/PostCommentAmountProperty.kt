/*
 * Binds the postCommentAmount TextView of one fragment as a mutable property reference; get and
 * set cast the receiver to DetailedPostBaseFragment, and set throws if it is given anything but a
 * TextView.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

import android.widget.TextView
import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class PostCommentAmountProperty(fragment: DetailedPostBaseFragment) :
    MutablePropertyReference0Impl(
        fragment, DetailedPostBaseFragment::class.java, "postCommentAmount",
        "getPostCommentAmount()Landroid/widget/TextView;", 0
    ) {
    override fun get(): Any {
        return (receiver as DetailedPostBaseFragment).postCommentAmount
    }

    override fun set(value: Any?) {
        (receiver as DetailedPostBaseFragment).postCommentAmount = value as TextView
    }
}

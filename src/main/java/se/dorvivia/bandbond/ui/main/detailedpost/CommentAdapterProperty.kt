/*
 * Exposes the commentAdapter property of one DetailedPostBaseFragment instance as a mutable
 * property reference bound to that fragment; get and set cast the stored receiver back to the
 * fragment and access the property directly.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

import kotlin.jvm.internal.MutablePropertyReference0Impl
import se.dorvivia.bandbond.ui.adapters.CommentAdapter

internal class CommentAdapterProperty(fragment: DetailedPostBaseFragment) :
    MutablePropertyReference0Impl(
        fragment, DetailedPostBaseFragment::class.java, "commentAdapter",
        "getCommentAdapter()Lse/dorvivia/bandbond/ui/adapters/CommentAdapter;", 0
    ) {
    override fun get(): Any {
        return (receiver as DetailedPostBaseFragment).commentAdapter
    }

    /**
     * A value that is not a CommentAdapter, null included, fails the cast and throws, so nothing
     * is assigned.
     */
    override fun set(value: Any?) {
        (receiver as DetailedPostBaseFragment).commentAdapter = (value as CommentAdapter)
    }
}

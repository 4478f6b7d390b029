package se.dorvivia.bandbond.ui.utils

import android.content.Context
import android.graphics.Color
import android.util.Range
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager

fun createIndexColumn(
    context: Context?,
    indexColumnView: LinearLayout,
    indexList: List<Pair<Range<Int>, String>>,
    layoutManager: LinearLayoutManager
) {
    // With no context nothing is added and the visibility stays as it was.
    if (context != null) {
        // Entries are appended after any existing children rather than replacing them.
        for (mapEntry in indexList) {
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            TextView(context).apply {
                text = mapEntry.second
                setOnClickListener {
                    // A tap scrolls so the first position of the entry's range sits at the top.
                    layoutManager.scrollToPositionWithOffset(mapEntry.first.lower, 0)
                }
                this.layoutParams = layoutParams
                setTextColor(Color.WHITE)
                gravity = Gravity.CENTER
            }.also {
                indexColumnView.addView(it)
            }
        }
        indexColumnView.visibility = if (indexColumnView.childCount != 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Once laid out, split the column height evenly between the index entries. An entry already
        // at its share is left alone: setHeight asks for another layout, which runs this again.
        val splitEvenly = ViewTreeObserver.OnGlobalLayoutListener {
            val indexColumnHeight = indexColumnView.height
            val childCount = indexColumnView.childCount
            // This guard avoids dividing by zero before measurement or with no entries. Integer
            // division can leave a few pixels unused; 1000 px over 3 entries gives 333 each.
            if (indexColumnHeight > 0 && childCount > 0) {
                val itemHeight = indexColumnHeight / childCount
                indexColumnView.children.forEach { child ->
                    if (child is TextView && child.height != itemHeight) {
                        child.height = itemHeight
                    }
                }
            }
        }
        // The listener is registered only while the column is attached, so it follows later height
        // changes and does not keep a column that has left the window.
        if (indexColumnView.isAttachedToWindow) {
            indexColumnView.viewTreeObserver.addOnGlobalLayoutListener(splitEvenly)
        }
        indexColumnView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.viewTreeObserver.addOnGlobalLayoutListener(splitEvenly)
            }

            override fun onViewDetachedFromWindow(v: View) {
                v.viewTreeObserver.removeOnGlobalLayoutListener(splitEvenly)
            }
        })
    }
}

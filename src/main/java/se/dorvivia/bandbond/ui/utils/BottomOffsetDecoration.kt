package se.dorvivia.bandbond.ui.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Adds [bottomOffset] pixels below the last item of a list, so that it can scroll clear of what
 * lies over the bottom of the list (the player, a button).
 */
class BottomOffsetDecoration(private val bottomOffset: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        if (state.itemCount > 0 && position == state.itemCount - 1) {
            outRect.bottom = bottomOffset
        }
    }
}

/*
 * Drives swipe-to-reveal on comment rows by sliding only the foreground view of each row. When the
 * finger lifts after the row has moved left past the button row width, the row stays open at
 * exactly that width and its menu buttons become clickable. The callback, its touch listener and
 * ItemTouchHelper share swipeBack, showMenu and stopDx. On release, swipeBack makes the next
 * direction lookup return 0, and showMenu chooses between the live offset and the held one when
 * drawing.
 */
package se.dorvivia.bandbond.ui.main.detailedpost

import android.graphics.Canvas
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import se.dorvivia.bandbond.ui.adapters.CommentAdapter

class SwipeCallback internal constructor(dragDirs: Int, swipeDirs: Int) :
    ItemTouchHelper.SimpleCallback(dragDirs, swipeDirs) {
    var swipeBack = false
    var showMenu = false
    var stopDx = 0f

    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float {
        // A row must travel 70% of its width before it counts as swiped.
        return 0.7f
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
    override fun convertToAbsoluteDirection(flags: Int, layoutDirection: Int): Int {
        // The flag is cleared after one use; returning 0 reports that no swipe direction is
        // allowed, so the released row is not swiped away.
        if (swipeBack) {
            swipeBack = false
            return 0
        }
        return super.convertToAbsoluteDirection(flags, layoutDirection)
    }

    override fun onChildDraw(
        c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
        dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
    ) {
        // The cast throws for any other view holder type, so this callback only fits
        // CommentAdapter rows.
        val hold = viewHolder as CommentAdapter.CommentViewHolder
        val foreground = hold.foreground
        val width = hold.totalButtonRowWidth

        // On release, hold the row open at the button width if swiped past it
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // The listener is replaced on every swipe frame, so it holds the dX of the last frame
            // drawn, and that value is what the release check compares.
            recyclerView.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(view: View, event: MotionEvent): Boolean {
                    swipeBack = event.action == MotionEvent.ACTION_CANCEL || event.action == MotionEvent.ACTION_UP
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        if (showMenu) {
                            showMenu = false
                            hold.setMenuButtonsClickable(showMenu)
                        }
                        ItemTouchHelper.Callback.getDefaultUIUtil().onDraw(
                            c,
                            recyclerView,
                            foreground,
                            dX,
                            dY,
                            actionState,
                            isCurrentlyActive
                        )
                    }
                    if (swipeBack) {
                        // Example: with a width of 300, a release at dX -420 sets showMenu and
                        // holds the row at -300, while a release at -200 leaves it closed.
                        showMenu = swipeBack && dX < -width
                        stopDx = -width
                        hold.setMenuButtonsClickable(showMenu)
                    }
                    return false
                }
            })
        }
        if (showMenu) {
            ItemTouchHelper.Callback.getDefaultUIUtil().onDraw(
                c,
                recyclerView,
                foreground,
                stopDx,
                dY,
                actionState,
                isCurrentlyActive
            )
        } else {
            ItemTouchHelper.Callback.getDefaultUIUtil().onDraw(
                c,
                recyclerView,
                foreground,
                dX,
                dY,
                actionState,
                isCurrentlyActive
            )
        }
    }
}

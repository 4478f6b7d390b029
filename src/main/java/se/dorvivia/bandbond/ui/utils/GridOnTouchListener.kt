/*
 * Tells a tap from a press-and-hold on a view. ACTION_DOWN schedules onLongClick on the given
 * handler after 400 ms and dims the view. ACTION_UP either performs a normal click or, after a
 * long press, calls onRelease. If the handler is cleared from outside before the delay ends, the
 * gesture ends as an ordinary click.
 */
package se.dorvivia.bandbond.ui.utils

import android.os.Handler
import android.view.MotionEvent
import android.view.View

class GridOnTouchListener(
    private val onLongClick: (View?) -> Unit,
    private val onRelease: () -> Unit,
    private val handler: Handler,
) : View.OnTouchListener {

    /**
     * Set by the delayed action and reset on UP or CANCEL, so the next gesture starts as a tap.
     */
    private var wasLongPress: Boolean = false
    private val longPressTimeout = 400L

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        when {
            event?.action == MotionEvent.ACTION_DOWN -> {
                handler.postDelayed({
                    wasLongPress = true
                    onLongClick(v)
                }, longPressTimeout)
                v?.alpha = 0.5f
                return true
            }
            event?.action == MotionEvent.ACTION_UP -> {
                // Removes every pending message on the handler, including a long press that has
                // not fired yet.
                handler.removeCallbacksAndMessages(null)
                if (!wasLongPress) {
                    v?.performClick()
                } else {
                    wasLongPress = false
                    onRelease()
                }
                v?.alpha = 1f
                return true
            }
            event?.action == MotionEvent.ACTION_CANCEL -> {
                if (!wasLongPress)
                    handler.removeCallbacksAndMessages(null)
                else {
                    wasLongPress = false
                    onRelease()
                }

                v?.animate()?.alpha(1f)?.setDuration(500)
                // Returning false on cancel reports the event as unhandled, while the alpha fades
                // back over 500 ms.
                return false
            }
        }
        return false
    }

}

/*
 * Covers its area with a semi-transparent black layer that leaves a circle of 540 px radius at the
 * view's center undimmed. Paints are built once at construction, while the path is rebuilt on
 * every draw from the current width and height.
 */
package se.dorvivia.bandbond.ui.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import se.dorvivia.bandbond.R

class FocusView(context: Context, attributeSet: AttributeSet) : View(context, attributeSet) {
    private lateinit var mTransparentPaint: Paint
    private lateinit var mSemiBlackPaint: Paint
    private val mPath: Path = Path()

    init {
        initPaints()
    }

    private fun initPaints() {
        mTransparentPaint = Paint().apply {
            color = Color.TRANSPARENT
            strokeWidth = 10f
        }
        mSemiBlackPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.colorSemiTransparentBlack)
            strokeWidth = 10f
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        mPath.reset()
        // Integer division happens before conversion, so a 1081 px width gives a center of 540.
        val centerX: Float = (width / 2).toFloat()
        val centerY: Float = (height / 2).toFloat()
        val circleRadius: Float = 540F
        mPath.addCircle(centerX, centerY, circleRadius, Path.Direction.CW)

        // dim everything outside the circle
        mPath.fillType = Path.FillType.INVERSE_EVEN_ODD
        canvas.drawCircle(centerX, centerY, circleRadius, mTransparentPaint)
        // With the inverse even-odd fill type the path covers everything outside the circle, so
        // only that region is painted dark.
        canvas.drawPath(mPath, mSemiBlackPaint)
        canvas.clipPath(mPath)
    }
}

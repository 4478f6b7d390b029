/*
 * Draws a row of page dots over the bottom of a horizontally paged RecyclerView, one per adapter
 * item. onDrawOver centers the row, paints every dot in the inactive color, then reads the first
 * visible item from a LinearLayoutManager and paints the active dot. That dot is shifted toward
 * the next one in proportion to how far its item has been swiped off. Sizes are dp converted with
 * the system display density. Nothing is drawn without an adapter, and no highlight appears
 * without a LinearLayoutManager.
 */
package se.dorvivia.bandbond.ui.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import se.dorvivia.bandbond.R

class CirclePagerIndicatorDecoration(context: Context) : RecyclerView.ItemDecoration() {
    /**
     * Height of the band at the bottom of the parent in which the dots are vertically centered.
     */
    private val mIndicatorHeight: Int = (DP * 48).toInt()
    private val mIndicatorItemLength: Float = DP * 4
    private val mIndicatorItemPadding: Float =  DP * 8
    private val mInterpolator: Interpolator = AccelerateDecelerateInterpolator()
    private val mPaint: Paint = Paint().apply {
        strokeWidth =  DP * 4
        style = Paint.Style.STROKE
        isAntiAlias = true
    }

    private val colorActive: Int = ContextCompat.getColor(context, R.color.colorWhite)
    private val colorInactive: Int = ContextCompat.getColor(context, R.color.colorWhiteTransparent50)

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        val itemCount: Int = parent.adapter?.itemCount ?: return
        // center horizontally, calculate width and subtract half from center
        val totalLength: Float = mIndicatorItemLength * itemCount
        val paddingBetweenItems: Float = Math.max(0, itemCount - 1) * mIndicatorItemPadding
        val indicatorTotalWidth: Float = totalLength + paddingBetweenItems
        // With density 2, five items give 5 × 8 px of dots plus 4 × 16 px of gaps, 104 px; on a
        // 1080 px wide parent the row starts at 488.
        val indicatorStartX: Float = (parent.width - indicatorTotalWidth) / 2F

        // center vertically in the allotted space
        val indicatorPosY: Float = parent.height - mIndicatorHeight / 2F

        drawInactiveIndicators(c, indicatorStartX, indicatorPosY, itemCount)

        // find active page (which should be highlighted)
        val layoutManager: LinearLayoutManager =
            parent.layoutManager as? LinearLayoutManager ?: return
        // The first visible item is taken as the current page; while swiping it is the page
        // leaving the screen.
        val activePosition: Int = layoutManager.findFirstVisibleItemPosition()
        if (activePosition == RecyclerView.NO_POSITION) {
            return
        }
        // find offset of active page (if the user is scrolling)
        val activeChild: View = layoutManager.findViewByPosition(activePosition) ?: return
        val left: Int = activeChild.left
        val width: Int = activeChild.width

        // on swipe the active item will be positioned from [-width, 0]
        // interpolate offset for smooth animation
        val progress: Float = mInterpolator.getInterpolation(left * -1 / width.toFloat())

        // progress is the swiped fraction of the active child: left = -540 on a 1080 px child
        // gives 0.5, which the accelerate-decelerate curve keeps at 0.5.
        drawHighlights(c, indicatorStartX, indicatorPosY, activePosition, progress)


    }

    private fun drawInactiveIndicators(
        c: Canvas,
        indicatorStartX: Float,
        indicatorPosY: Float,
        itemCount: Int
    ) {
        mPaint.color = colorInactive
        // width of item indicator including padding
        val itemWidth: Float = mIndicatorItemLength + mIndicatorItemPadding
        var start: Float = indicatorStartX
        // Each dot's center advances by one dot length plus one gap, and the first center sits
        // exactly at indicatorStartX.
        for (i in 0 until itemCount) {
            // draw the circle for every item
            c.drawCircle(start, indicatorPosY, mIndicatorItemLength / 2F, mPaint)
            start += itemWidth
        }
    }

    private fun drawHighlights(
        c: Canvas,
        indicatorStartX: Float,
        indicatorPosY: Float,
        highlightPosition: Int,
        progress: Float
    ) {
        mPaint.color = colorActive
        // width of item indicator including padding
        val itemWidth: Float = mIndicatorItemLength + mIndicatorItemPadding
        // At rest the active dot sits on its own slot; otherwise it slides toward the next slot by
        // progress × slot width, for example 0.5 × 24 px = 12 px at density 2.
        if (progress == 0F) {
            // no swipe, draw a normal indicator
            val highlightStart: Float = indicatorStartX + itemWidth * highlightPosition
            c.drawCircle(highlightStart, indicatorPosY, mIndicatorItemLength / 2F, mPaint)
        } else {
            var highlightStart: Float = indicatorStartX + itemWidth * highlightPosition
            // calculate partial highlight
            val partialLength: Float = mIndicatorItemLength * progress + mIndicatorItemPadding * progress

            // draw the highlight shifted by the swipe progress
            c.drawCircle(highlightStart + partialLength, indicatorPosY, mIndicatorItemLength / 2F, mPaint)

        }
    }

    companion object {
        /**
         * Read from the system resources rather than the given context, so every dp value uses
         * that density.
         */
        private val DP: Float =
            Resources.getSystem().displayMetrics.density
    }
}

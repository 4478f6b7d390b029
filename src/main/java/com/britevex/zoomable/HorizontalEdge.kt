/*
 * Packs a set of horizontal edges (none, left, right or both) into one Int bit mask.
 */
package com.britevex.zoomable

@Suppress("unused")
@JvmInline
internal value class HorizontalEdge private constructor(private val value: Int) {

    companion object {
        val None = HorizontalEdge(0)
        val Left = HorizontalEdge(1 shl 1)
        val Right = HorizontalEdge(1)
        val Both = HorizontalEdge(Left.value or Right.value)
    }

    /**
     * A set Left bit counts positive directions as outwards and a set Right bit counts negative
     * ones; zero is never outwards.
     */
    fun isOutwards(direction: Float) = when {
        value and Left.value != 0 && direction > 0f -> true
        value and Right.value != 0 && direction < 0f -> true
        else -> false
    }
}

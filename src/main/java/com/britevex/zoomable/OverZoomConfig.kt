/*
 * Holds an inclusive scale range for over-zoom snapping, with value equality and a rounded,
 * readable text form.
 */
package com.britevex.zoomable

import kotlin.math.roundToInt

class OverZoomConfig(
    val minSnapScale: Float,
    val maxSnapScale: Float,
) {

    /**
     * Both ends are inclusive, so 1.0 is inside 1.0..2.0; nothing enforces min <= max, and an
     * inverted range contains no scale.
     */
    operator fun contains(scale: Float) = minSnapScale <= scale && scale <= maxSnapScale

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OverZoomConfig) return false
        if (minSnapScale != other.minSnapScale) return false
        return maxSnapScale == other.maxSnapScale
    }

    override fun hashCode(): Int {
        var result = minSnapScale.hashCode()
        result = 31 * result + maxSnapScale.hashCode()
        return result
    }

    /**
     * Rounding is only for display, e.g. OverZoomConfig(0.75f, 2f) prints as
     * OverZoomConfig(0.8..2.0).
     */
    override fun toString(): String =
        "OverZoomConfig(${minSnapScale.roundToTenths()}..${maxSnapScale.roundToTenths()})"
}

/**
 * The value rounded to one decimal, e.g. 1.25f gives 1.3f.
 */
internal fun Float.roundToTenths(): Float = (this * 10).roundToInt() / 10f

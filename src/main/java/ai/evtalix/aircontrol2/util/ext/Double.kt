package ai.evtalix.aircontrol2.util.ext

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Rounds to [digits] decimal places, halves away from zero: 1.23456.trim(2) gives 1.23 and
 * 0.125.trim(2) gives 0.13.
 */
fun Double.trim(digits: Int): Double {
    return BigDecimal.valueOf(this).setScale(digits, RoundingMode.HALF_UP).toDouble()
}

/**
 * NaN (for example 0f / 0f) becomes 0f; every other value is returned as it is.
 */
fun Float.zeroIfNaN(): Float = if (isNaN()) 0f else this

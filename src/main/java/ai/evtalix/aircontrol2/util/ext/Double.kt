package ai.evtalix.aircontrol2.util.ext

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Rounds to the given number of decimal digits, half up; 37.123456.trim(4) gives 37.1235.
 */
fun Double.trim(digits: Int): Double = BigDecimal(this).setScale(digits, RoundingMode.HALF_UP).toDouble()

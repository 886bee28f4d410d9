/*
 * Numeric unit conversions and clamping that accept any Number, widen it to Double and apply fixed
 * factors or offsets.
 */
package ai.evtalix.aircontrol2.util.ext

import dji.v5.ux.core.util.UnitConversionUtil

import kotlin.ranges.coerceIn

/**
 * coerceIn throws IllegalArgumentException when minValue exceeds maxValue.
 */
fun Number.getValueWithin(minValue: Double, maxValue: Double): Double {
    return this.toDouble().coerceIn(minValue, maxValue)
}

/**
 * Example: 10 ft gives about 3.048 m.
 */
fun Number.convertFeetToMeters(): Double {
    return this.toDouble() / 3.28084
}

fun Number.convertMetersPerSecondToMph(): Double {
    return this.toDouble() * 2.237 // 1 m/s = 2.237 mph
}

/**
 * Example: 1609.344 m gives about 1 mile.
 */
fun Number.convertMetersToMiles(): Double {
    return this.toDouble() / 1609.3440057765
}

fun Number.convertMetersToFeet(): Double {
    return this.toDouble() * 3.28084
}

fun Number.convertMphToFtPerSecond(): Double {
    return this.toDouble() * 1.467 // 1 mph = 1.467 ft/s
}

fun Number.convertMphToMetersPerSecond(): Double {
    return this.toDouble() / 2.237 // 1 m/s = 2.237 mph
}

fun Number.convertKilometersToMiles(): Double {
    return this.toDouble() / 1.609 // 1 mile = 1.609 kilometers
}

fun Number.convertCelsiusToFahrenheit(): Double {
    return this.toDouble() * 1.8F + 32
}

/**
 * Example: 212 gives 180 times five ninths, which is 100.
 */
fun Number.convertFahrenheitToCelsius(): Double {
    return (this.toDouble() -32)* (.5555555555555556 /*5/9*/)
}

/**
 * Only FAHRENHEIT changes the value; CELSIUS, any other unit and null return the input as a
 * Double.
 */
fun Number.convertCelsiusTo(newUnit: UnitConversionUtil.TemperatureUnitType?): Double {
    return when(newUnit) {
        UnitConversionUtil.TemperatureUnitType.FAHRENHEIT -> {
            convertCelsiusToFahrenheit()
        }
        UnitConversionUtil.TemperatureUnitType.CELSIUS -> {
            this.toDouble()
        }
        else -> {
            this.toDouble()
        }
    }
}

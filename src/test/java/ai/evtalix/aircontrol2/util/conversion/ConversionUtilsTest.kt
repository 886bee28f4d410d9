/*
 * Runs the locale-dependent conversions under Robolectric, swapping the JVM default locale inside
 * try/finally so the US and UK cases can run in one test.
 */
package ai.evtalix.aircontrol2.util.conversion

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

import java.util.Locale

/**
 * The unit rules behind the weather cards: the device region picks the unit system, short
 * distances are minified below the cap, and an unsupported unit is refused.
 */
@RunWith(RobolectricTestRunner::class)
class ConversionUtilsTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun regionPicksUnitsAndShortDistancesAreMinified() {
        val saved = Locale.getDefault()
        try {
            Locale.setDefault(Locale.US)
            // 20 × 9/5 + 32 gives 68, written in whole degrees with a lowercase unit.
            assertEquals("68f", ConversionUtils.convertToLocale(context, "celsius", 20.0))
            assertEquals("0.62mi", ConversionUtils.convertToLocale(context, "meters", 1000.0))
            // With minify on, 16.1 m × 3.28 ≈ 52.8 ft, which shows as whole feet rather than
            // miles.
            assertEquals("53ft", ConversionUtils.convertToLocale(context, "meters", 16.1, true))
            Locale.setDefault(Locale.UK)
            assertEquals("20c", ConversionUtils.convertToLocale(context, "celsius", 20.0))
            assertEquals("50m", ConversionUtils.convertToLocale(context, "meters", 50.0, true))
            // Minified, 50 m stays in metres but 200 m turns into 0.20 km.
            assertEquals("0.20km", ConversionUtils.convertToLocale(context, "meters", 200.0, true))
            assertEquals("1.61km", ConversionUtils.convertToLocale(context, "miles", 1.0))
            // 22.37 mph is about 10 m/s, shown whole.
            assertEquals("10mps", ConversionUtils.convertToLocale(context, "mph", 22.37))
        } finally {
            // Restored so that later tests do not inherit the UK locale.
            Locale.setDefault(saved)
        }
    }

    @Test(expected = IllegalArgumentException::class)
    fun weightsAreRefused() {
        ConversionUtils.convertToLocale(context, "grams", 5.0)
    }
}

/*
 * Plain JUnit checks of shared helpers, each from known inputs: phone validation, rounding and NaN
 * handling, the local start-of-day cut, and the stored point and JSON converters.
 */
package ai.evtalix.aircontrol2.util

import ai.evtalix.aircontrol2.util.converters.EvtalixTypeConverters
import ai.evtalix.aircontrol2.util.converters.asGsonJsonObject
import ai.evtalix.aircontrol2.util.converters.asSerialJsonObject
import ai.evtalix.aircontrol2.util.ext.toStartOfDay
import ai.evtalix.aircontrol2.util.ext.trim
import ai.evtalix.aircontrol2.util.ext.zeroIfNaN
import com.google.gson.JsonParser
import com.mapbox.geojson.Point
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar

class SharedUtilTest {

    @Test
    fun phoneNumberMustBeTenUsDigits() {
        // Separators such as parentheses, spaces, dashes and dots, and a leading +1, still give a
        // valid number.
        assertTrue(ValidationHelper.validatePhoneNumber("(555) 123-4567"))
        assertTrue(ValidationHelper.validatePhoneNumber("+1 555.123.4567"))
        // Seven digits are too few, and the twelve digits of a number with another country code
        // are refused.
        assertFalse(ValidationHelper.validatePhoneNumber("555-1234"))
        assertFalse(ValidationHelper.validatePhoneNumber("+44 20 7946 0958"))
        assertFalse(ValidationHelper.validatePhoneNumber("555-123-456a"))
    }

    @Test
    fun numberConversions() {
        assertEquals(1.23, 1.23456.trim(2), 0.0)
        // 0.125 is exact in binary, so getting 0.13 shows that trim rounds a half up, rather than
        // to even or by cutting.
        assertEquals(0.13, 0.125.trim(2), 0.0)
        assertEquals(0f, (0f / 0f).zeroIfNaN())
        assertEquals(2.5f, 2.5f.zeroIfNaN())
    }

    @Test
    fun mediaTimesGroupByLocalDay() {
        val day = Calendar.getInstance().apply { clear(); set(2024, Calendar.DECEMBER, 5) }
        val taken = Calendar.getInstance().apply { clear(); set(2024, Calendar.DECEMBER, 5, 23, 59, 59) }
        // clear() zeroes every field, so day is local midnight, and 23:59:59 on the same date must
        // map back to it.
        assertEquals(day.timeInMillis, taken.timeInMillis.toStartOfDay())
    }

    @Test
    fun storedValuesConvertBothWays() {
        val point = Point.fromLngLat(-122.4, 37.8)
        assertEquals(point, EvtalixTypeConverters.toPoint(EvtalixTypeConverters.fromPoint(point)))
        assertEquals(null, EvtalixTypeConverters.toPoint(null))
        val gson = JsonParser.parseString("""{"name":"KSFO","floor":[0,100]}""").asJsonObject
        assertEquals(gson, gson.asSerialJsonObject().asGsonJsonObject())
    }
}

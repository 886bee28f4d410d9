/*
 * Checks under Robolectric that the UnitSettingGroup entries resolve their resId to four English
 * strings in declaration order, and that three generated drawable IDs equal fixed integers that
 * the application context can still load as drawables.
 */
package ai.evtalix.aircontrol2

import ai.evtalix.aircontrol2.feature.dji_settings.model.UnitSettingGroup
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResourceJoinTest {
    @Test
    fun committedClassResolvesItsStringsAndPinnedDrawablesKeepTheirIds() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals(listOf("Units", "Area units", "Temperature units", "GPS format"),
            UnitSettingGroup.entries.map { context.getString(it.resId) })
        assertEquals(2131231480, R.drawable.ic_alert_format_sd_card)
        assertEquals(2131231564, R.drawable.ic_home_point_rc_a)
        assertEquals(2131231565, R.drawable.ic_home_point_rc_b)
        // The !! makes the test fail when an ID loads as null instead of a drawable.
        listOf(2131231480, 2131231564, 2131231565).forEach { context.getDrawable(it)!! }
    }
}

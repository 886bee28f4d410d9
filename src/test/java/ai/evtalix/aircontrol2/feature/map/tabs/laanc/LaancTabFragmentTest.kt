package ai.evtalix.aircontrol2.feature.map.tabs.laanc

import ai.evtalix.aircontrol2.MainActivity
import ai.evtalix.aircontrol2.MainApplication
import ai.evtalix.aircontrol2.R
import ai.evtalix.aircontrol2.feature.map.tabs.LaancTabFragment
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.phone.LaancPhoneConfirmDialog
import ai.evtalix.aircontrol2.feature.map.tabs.laanc.type.LaancTypeDialog
import ai.evtalix.aircontrol2.util.prefs.TestAndroidKeyStore
import ai.evtalix.backend.StandInBackend
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The LAANC tab in the app, with no confirmed phone number on the profile: the phone is asked for before the request
 * type, and the wizard's Next stays off until an altitude is set.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class LaancTabFragmentTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInBackend.start()
            TestAndroidKeyStore.install()
        }
    }

    private fun <T> await(value: () -> T?): T? {
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); value()?.let { return it }; Thread.sleep(50) }
        return null
    }

    @Test
    fun unconfirmedPhoneIsAskedFirstAndNextWaitsForAnAltitude() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tab = LaancTabFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()

        assertNotNull(await { tab.childFragmentManager.fragments.filterIsInstance<LaancPhoneConfirmDialog>().firstOrNull()?.view })
        assertTrue(tab.childFragmentManager.fragments.none { it is LaancTypeDialog })

        val next = tab.requireView().findViewById<View>(R.id.nextSubmitBtn)
        assertFalse(next.isEnabled)
        ViewModelProvider(tab)[LaancViewModel::class.java].requestedHeight(200)
        assertEquals(true, await { next.isEnabled.takeIf { it } })
    }
}

package ai.evtalix.aircontrol2

import ai.evtalix.aircontrol2.feature.pilot.PilotFragment
import ai.evtalix.aircontrol2.util.prefs.TestAndroidKeyStore
import ai.evtalix.backend.StandInBackend
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Looper
import android.view.KeyEvent
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The app shell (J01-J05): MainActivity and MainViewModel around the screens, started as the app starts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MainApplication::class)
class MainShellTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StandInBackend.start()
            TestAndroidKeyStore.install()
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private val locationManager get() = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Starts the app and answers its permission request, granting all but [denied]. */
    private fun startAnswering(denied: String?): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            request.requestedPermissions.map {
                if (it == denied) PackageManager.PERMISSION_DENIED else PackageManager.PERMISSION_GRANTED
            }.toIntArray())
        idle()
        return activity
    }

    @Test
    fun grantedPermissionsStartTheLocationServiceAndAllowStreaming() {
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val activity = startAnswering(null)

        assertTrue(shadowOf(locationManager).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).isNotEmpty())
        assertEquals(true, activity.evtalixAccountRepository.canStream.value)
    }

    @Test
    fun deniedMicrophoneLeavesStreamingOff() {
        val activity = startAnswering(Manifest.permission.RECORD_AUDIO)

        assertEquals(false, activity.evtalixAccountRepository.canStream.value)
    }

    @Test
    fun whitelistBroadcastGoesOutOncePerCommandAtResume() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        controller.pause().resume()
        idle()

        val whitelist = controller.get().viewModel.whitelistManager
        val sent = shadowOf(app).broadcastIntents.filter { it.action == whitelist.name }
        assertEquals(whitelist.whitelistedApplications, sent.map { it.getStringExtra(whitelist.command) })
    }

    @Test
    fun rcButtonPressReachesThePilotScreen() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment
        host.navController.navigate(R.id.pilotFragment)
        idle()
        assertTrue(host.childFragmentManager.fragments.first() is PilotFragment)

        activity.onKeyDown(KeyEvent.KEYCODE_F1, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F1))
        idle()

        val event = activity.viewModel.djiCustomButtonService.physicalButtonEvent.value!!
        assertEquals(KeyEvent.KEYCODE_F1, event.peekContent().keyCode)
        // the pilot screen's collector took it (validateHost consumes only the event meant for its class)
        assertTrue(event.hasBeenHandled)
    }
}

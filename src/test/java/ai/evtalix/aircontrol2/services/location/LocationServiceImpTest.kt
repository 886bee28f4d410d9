/*
 * Drives LocationServiceImp through Robolectric's LocationManager shadow. A fix simulated before
 * start is ignored, a fix after start updates the location flow, and a fix after onCleared no
 * longer does. Permissions are granted and the GPS provider enabled before the service is built.
 */
package ai.evtalix.aircontrol2.services.location

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Once started (permissions granted), the device's fixes reach LocationService.location; cleared, they stop. */
@RunWith(RobolectricTestRunner::class)
class LocationServiceImpTest {

    /**
     * Only latitude, longitude and time are set; accuracy and every other field keep Location's
     * defaults.
     */
    private fun fix(lat: Double, lng: Double) = Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat; longitude = lng; time = System.currentTimeMillis()
    }

    @Test
    fun startedServiceFollowsTheDeviceUntilCleared() {
        val context = RuntimeEnvironment.getApplication()
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val manager = shadowOf(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val service = LocationServiceImp(context)

        manager.simulateLocation(fix(37.77, -122.42))
        // Before start, the service listens to nothing, so the first fix leaves the location null.
        assertNull(service.location.value)

        service.start()
        manager.simulateLocation(fix(37.80, -122.27))
        // Updates reach the service through the main looper, so the looper is idled before the
        // value is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(37.80, service.location.value!!.latitude, 1e-9)

        service.onCleared()
        manager.simulateLocation(fix(40.71, -74.00))
        shadowOf(Looper.getMainLooper()).idle()
        // The fix after onCleared is ignored, so the longitude stays at the last fix received,
        // -122.27.
        assertEquals(-122.27, service.location.value!!.longitude, 1e-9)
    }
}

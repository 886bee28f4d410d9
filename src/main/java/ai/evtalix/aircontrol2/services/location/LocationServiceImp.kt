/*
 * Publishes the device's newest location as a StateFlow. start() seeds the flow with a cached fix
 * and then subscribes one shared listener to each enabled provider, so later fixes from either
 * provider overwrite the value. onCleared detaches that listener.
 */
package ai.evtalix.aircontrol2.services.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Device location from the GPS and network providers. start() is called once the location
 * permissions are granted.
 */
class LocationServiceImp(private val context: Context) : LocationService {
    private val _location: MutableStateFlow<Location?> = MutableStateFlow(null)
    override val location: StateFlow<Location?> = _location

    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    private val listener = LocationListener { _location.value = it }

    @SuppressLint("MissingPermission")
    override fun start() {
        for (provider in listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)) {
            if (!locationManager.isProviderEnabled(provider)) continue
            // A cached fix only fills an empty value, so when both providers have one, the GPS fix
            // is kept.
            locationManager.getLastKnownLocation(provider)?.let { if (_location.value == null) _location.value = it }
            // Requests updates at most every 1000 ms with no minimum distance, delivered on the
            // main thread.
            locationManager.requestLocationUpdates(provider, 1000L, 0f, listener, Looper.getMainLooper())
        }
    }

    override fun onCleared() {
        locationManager.removeUpdates(listener)
    }
}

/*
 * A reusable settings block that switches on the Mapbox location component when applied.
 */
package ai.evtalix.aircontrol2.feature.map

import com.mapbox.maps.plugin.locationcomponent.generated.LocationComponentSettings

internal object EnableUserLocation : Function1<LocationComponentSettings, Unit> {
    override fun invoke(settings: LocationComponentSettings) {
        settings.enabled = true
    }
}

/*
 * Places the map compass from the fragment's dimension resources, with the end-margin dimension
 * written to the right margin.
 */
package ai.evtalix.aircontrol2.feature.map

import ai.evtalix.aircontrol2.R

import com.mapbox.maps.plugin.compass.generated.CompassSettings

class CompassSettingsUpdate(private val fragment: AirspaceMapFragment) :
    (CompassSettings) -> Unit {

    override fun invoke(updateSettings: CompassSettings) {
            updateSettings.marginTop = fragment.resources.getDimension(R.dimen.compass_margin_top)
            updateSettings.marginRight = fragment.resources.getDimension(R.dimen.compass_margin_end)
    }
}

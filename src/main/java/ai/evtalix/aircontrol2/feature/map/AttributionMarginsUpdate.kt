/*
 * Sets the map attribution's bottom margin as given and its left margin to 90 dp in pixels, using
 * the density of the fragment's context.
 */
package ai.evtalix.aircontrol2.feature.map

import ai.evtalix.aircontrol2.util.convertDpToPx
import ai.evtalix.aircontrol2.util.density

import com.mapbox.maps.plugin.attribution.generated.AttributionSettings

class AttributionMarginsUpdate(private val attributionBottomMargin: Float,
                               private val fragment: AirspaceMapFragment) :
    (AttributionSettings) -> Unit {

    override fun invoke(updateSettings: AttributionSettings) {
        updateSettings.marginBottom = attributionBottomMargin
        // requireContext throws if the fragment is not attached.
        updateSettings.marginLeft = convertDpToPx(fragment.requireContext().density(), 90f)
    }
}

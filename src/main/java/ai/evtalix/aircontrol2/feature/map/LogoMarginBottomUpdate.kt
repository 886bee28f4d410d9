/*
 * Sets the map logo's bottom margin to the given attribution bottom margin; the toFloat call
 * leaves the Float unchanged.
 */
package ai.evtalix.aircontrol2.feature.map

import com.mapbox.maps.plugin.logo.generated.LogoSettings

class LogoMarginBottomUpdate(private val attributionBottomMargin: Float) :
    (LogoSettings) -> Unit {

    override fun invoke(updateSettings: LogoSettings) {
        updateSettings.marginBottom = attributionBottomMargin.toFloat()
    }
}

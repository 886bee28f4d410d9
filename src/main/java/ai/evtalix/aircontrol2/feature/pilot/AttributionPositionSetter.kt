package ai.evtalix.aircontrol2.feature.pilot

import android.view.Gravity
import com.mapbox.maps.plugin.attribution.generated.AttributionSettings

/**
 * Places the map attribution in the top end corner.
 */
internal object AttributionPositionSetter : Function1<AttributionSettings, Unit> {
  /**
   * Gravity flags are combined with a bitwise or, so the badge sits at the top and the
   * layout-direction end.
   */
  override fun invoke(updateSettings: AttributionSettings) {
    updateSettings.position = Gravity.TOP or Gravity.END
  }
}

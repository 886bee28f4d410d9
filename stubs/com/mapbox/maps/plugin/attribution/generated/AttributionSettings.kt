// Stands in for the Mapbox Maps SDK's attribution settings (not served here).
package com.mapbox.maps.plugin.attribution.generated

import android.view.Gravity

class AttributionSettings(
    var enabled: Boolean = true,
    var position: Int = Gravity.BOTTOM or Gravity.START,
    var marginBottom: Float = 0f,
    var marginLeft: Float = 0f
)

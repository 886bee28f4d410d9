// Stands in for the Mapbox Maps SDK's logo settings (not served here).
package com.mapbox.maps.plugin.logo.generated

import android.view.Gravity

class LogoSettings(var position: Int = Gravity.BOTTOM or Gravity.START, var marginBottom: Float = 0f)

// Stands in for the Mapbox Maps SDK's compass settings (not served here).
package com.mapbox.maps.plugin.compass.generated

class CompassSettings(var enabled: Boolean = true, var marginTop: Float = 0f, var marginRight: Float = 0f)

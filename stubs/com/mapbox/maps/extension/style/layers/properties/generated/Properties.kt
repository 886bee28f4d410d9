// Stands in for the Mapbox Maps SDK's symbol property values (not served here).
package com.mapbox.maps.extension.style.layers.properties.generated

enum class IconAnchor { CENTER, BOTTOM }

enum class IconRotationAlignment { MAP }

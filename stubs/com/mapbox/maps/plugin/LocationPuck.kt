// Stands in for the Mapbox Maps SDK's location puck (not served here): the images the user location shows.
package com.mapbox.maps.plugin

import android.graphics.drawable.Drawable

sealed class LocationPuck

class LocationPuck2D(
    val topImage: Drawable? = null,
    val bearingImage: Drawable? = null,
    val shadowImage: Drawable? = null
) : LocationPuck() {
    /** The same puck with its top and bearing images exchanged. */
    fun swapImages() = LocationPuck2D(bearingImage, topImage, shadowImage)
}

/*
 * One search result: display address, map point and optional save time.
 */
package ai.evtalix.aircontrol2.feature.search.ui

import com.mapbox.geojson.Point

data class UiEvtalixSearchItem(
    val address: String,
    val point: Point,
    var savedAt: Long? = null,
)

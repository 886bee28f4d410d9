/*
 * Turns request options into a storable OfflineMapArea, adding the given style path and stamping
 * lastUpdatedAt with the current time in milliseconds.
 */
@file:JvmName("OfflineAreaOptionsKt")

package ai.evtalix.aircontrol2.room.offline_map.model

fun OfflineAreaOptions.toOfflineArea(stylePath: String): OfflineMapArea {
    return OfflineMapArea(
            tileRegionId = tileRegionId,
            center = center,
            stylePath = stylePath,
            lastUpdatedAt = System.currentTimeMillis(),
            mapType = mapType,
            maxZoom = maxZoom,
            minZoom = minZoom,
            radius = radius
    )
}

/*
 * Rebuilds request options from a stored area, dropping stylePath and lastUpdatedAt, so converting
 * back with toOfflineArea stamps a fresh time.
 */
@file:JvmName("OfflineMapAreaKt")

package ai.evtalix.aircontrol2.room.offline_map.model

fun OfflineMapArea.toOfflineAreaOptions(): OfflineAreaOptions {
    return OfflineAreaOptions(
            tileRegionId = tileRegionId,
            center = center,
            mapType = mapType,
            minZoom = minZoom,
            maxZoom = maxZoom,
            radius = radius
    )
}

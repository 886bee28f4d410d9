/*
 * Converts autocomplete suggestions and saved advisory records into UI search items, dropping any
 * entry that has no address. Suggestions can be ordered nearest-first from a given point; saved
 * records come out newest first.
 */
@file:JvmName("UiEvtalixSearchItemKt")

package ai.evtalix.aircontrol2.feature.search.ui

import ai.evtalix.aircontrol2.feature.map.bookmark.room.models.advisories.EvtalixAdvisoriesEntity
import com.mapbox.geojson.Point
import com.mapbox.search.autocomplete.PlaceAutocompleteSuggestion
import com.mapbox.turf.TurfMeasurement

fun List<PlaceAutocompleteSuggestion>.toUiEvtalixSearchItems(
    sortLocation: Point? = null,
): List<UiEvtalixSearchItem> {
    val list = mapNotNull { item ->
        item.formattedAddress?.let {
            UiEvtalixSearchItem(
                address = it,
                point = item.coordinate,
            )
        }
    }
    return sortLocation?.let { location ->
        list.sortedBy {
            // Only the relative distance matters here, so the unit Turf returns has no effect on
            // the order.
            TurfMeasurement.distance(
                /* point1 = */ it.point,
                /* point2 = */ location
            )
        }
    } ?: list
}

fun List<EvtalixAdvisoriesEntity>.toUiEvtalixSearchItems(): List<UiEvtalixSearchItem> {
    return mapNotNull { item ->
        item.searchAddress?.let {
            UiEvtalixSearchItem(
                address = it,
                point = Point.fromLngLat(item.longitude, item.latitude),
                savedAt = item.savedAt
            )
        }
    }.sortedBy {
        // A null savedAt sorts first, so after reversed() it ends up last; for example, 5, null, 9
        // becomes 9, 5, null.
        it.savedAt
    }.reversed()
}

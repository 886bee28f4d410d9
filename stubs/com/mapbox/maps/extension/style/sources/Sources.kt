// Stands in for the Mapbox Maps SDK's style sources and their extension functions (not served here).
package com.mapbox.maps.extension.style.sources

import com.mapbox.maps.Style

open class Source(val sourceId: String, val type: String)

fun Style.addSource(source: Source) {
    sources[source.sourceId] = source
}

inline fun <reified T : Source> Style.getSourceAs(sourceId: String): T? = getSourceOf(sourceId) as? T

fun Style.getSourceOf(sourceId: String): Source? = sources[sourceId]

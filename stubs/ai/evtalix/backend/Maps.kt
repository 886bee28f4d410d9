// Stand-in for the Evtalix map services (public https://maps.service.example/api/ and the
// account's https://api.service.example/airspace/): the base styles and data layers they offer, and
// the style spec built from the style and layers asked for.
package ai.evtalix.backend

internal object Maps {
    private val styles = listOf(
        Triple("ac-default", "Streets", "mapbox/streets-v12"),
        Triple("satellite", "Satellite", "mapbox/satellite-streets-v12"),
        Triple("outdoors", "Outdoors", "mapbox/outdoors-v12"),
    )
    private val sources = listOf(
        Triple("airspace", "Controlled airspace", true),
        Triple("laanc_grid", "LAANC grid", true),
        Triple("restricted", "Restricted areas", true),
        Triple("national_parks", "National parks", false),
    )
    /** The layers named as in the FAA's facility-map styles, which the app queries. */
    private val layerIds = mapOf("laanc_grid" to "kh-uasfm-airspace-active-poly")

    fun data(accountId: Int?): Map<String, Any?> = mapOf("data" to mapOf(
        "styles" to styles.map { (id, name, path) -> mapOf("id" to id, "name" to name, "description" to "$name base map",
            "img_url" to "https://maps.service.example/img/$id.png", "mapbox_path" to path) },
        "sources" to sources.filter { accountId != null || it.first != "laanc_grid" }
            .map { (id, name, default) -> mapOf("id" to id, "name" to name, "description" to "$name layer",
                "default" to default, "img_url" to "https://maps.service.example/img/$id.png") }
    ))

    /** The style spec for the style and the bracketed list of layer ids, like "[airspace,restricted]". */
    fun spec(style: String?, sourceList: String?): Map<String, Any?>? {
        val base = styles.firstOrNull { it.first == (style ?: "ac-default") } ?: return null
        val wanted = sourceList.orEmpty().trim('[', ']').split(',').map { it.trim() }.filter { it.isNotEmpty() && it != "null" }
        val chosen = sources.filter { it.first in wanted }
        return mapOf(
            "version" to 8, "name" to base.second, "sprite" to "mapbox://sprites/${base.third}",
            "sources" to chosen.associate { (id, _, _) -> id to mapOf("type" to "geojson", "data" to features(id)) },
            "layers" to chosen.map { (id, _, _) -> mapOf("id" to (layerIds[id] ?: "$id-fill"), "type" to "fill", "source" to id,
                "paint" to mapOf("fill-opacity" to 0.25)) }
        )
    }

    private fun features(source: String): Map<String, Any?> = mapOf("type" to "FeatureCollection", "features" to
        if (source == "laanc_grid") grid() else Airspace.areas.filter {
            when (source) {
                "airspace" -> it.type == "airport"
                "restricted" -> it.type == "restricted"
                else -> it.type == "national_park"
            }
        }.map { area ->
            mapOf("type" to "Feature", "properties" to mapOf("id" to area.id, "name" to area.name, "CEILING" to 0),
                "geometry" to mapOf("type" to "Point", "coordinates" to listOf(area.lng, area.lat)))
        })

    /** The LAANC grid: the airports' cells as polygons with the ceilings that the LAANC check uses. */
    private fun grid() = Airspace.areas.filter { it.type == "airport" }.flatMap { area ->
        Airspace.cells(area).map { (row, column) ->
            val corners = listOf(0 to 0, 0 to 1, 1 to 1, 1 to 0, 0 to 0).map { (r, c) -> listOf((column + c) / 60.0, (row + r) / 60.0) }
            mapOf("type" to "Feature", "properties" to mapOf("id" to area.id, "APT1_LAANC" to "1",
                "CEILING" to Airspace.ceilingFeet((row + 0.5) / 60, (column + 0.5) / 60)),
                "geometry" to mapOf("type" to "Polygon", "coordinates" to listOf(corners)))
        }
    }
}

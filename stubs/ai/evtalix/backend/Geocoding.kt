// Stand-in for Mapbox's geocoding web service (GET https://api.mapbox.com/geocoding/v5/mapbox.places/{text}.json):
// forward geocoding over the places it holds (the airspace's airports and areas and a few cities), answered
// as a GeoJSON FeatureCollection with "text", "place_name" and point geometries; an autocomplete query
// also matches the start of a word.
package ai.evtalix.backend

import java.net.URLDecoder

internal class Place(val name: String, val region: String, val lat: Double, val lng: Double)

internal object Geocoding {
    private const val LIMIT = 5

    val places: List<Place> = Airspace.areas.map { Place(it.name, "United States", it.lat, it.lng) } + listOf(
        Place("San Francisco", "California, United States", 37.7749, -122.4194),
        Place("Oakland", "California, United States", 37.8044, -122.2712),
        Place("San Jose", "California, United States", 37.3382, -121.8863),
        Place("Palo Alto", "California, United States", 37.4419, -122.1430),
        Place("Los Angeles", "California, United States", 34.0522, -118.2437),
        Place("Denver", "Colorado, United States", 39.7392, -104.9903),
        Place("Austin", "Texas, United States", 30.2672, -97.7431),
        Place("Washington", "District of Columbia, United States", 38.9072, -77.0369),
        Place("New York", "New York, United States", 40.7128, -74.0060),
    )

    fun places(call: Call, file: String) {
        if (call.q("access_token").isNullOrEmpty()) return call.send(401, mapOf("message" to "Not Authorized - No Token"))
        val query = URLDecoder.decode(file.removeSuffix(".json"), "UTF-8").lowercase().split(Regex("[\\s,]+")).filter { it.isNotEmpty() }
        val autocomplete = call.q("autocomplete") != "false"
        val found = places.mapNotNull { place ->
            val words = "${place.name} ${place.region}".lowercase().split(Regex("[\\s,]+"))
            val matched = query.count { token -> words.any { it == token || (autocomplete && it.startsWith(token)) } }
            // Every word of the query must be found; more words found in the name itself rank first.
            if (query.isEmpty() || matched < query.size) null
            else place to query.count { token -> place.name.lowercase().split(' ').any { it.startsWith(token) } }
        }.sortedByDescending { it.second }.take(LIMIT).map { (place, relevance) ->
            mapOf(
                "type" to "Feature",
                "text" to place.name,
                "place_name" to "${place.name}, ${place.region}",
                "relevance" to relevance.toDouble() / query.size,
                "center" to listOf(place.lng, place.lat),
                "geometry" to mapOf("type" to "Point", "coordinates" to listOf(place.lng, place.lat)),
            )
        }
        call.send(200, mapOf("type" to "FeatureCollection", "query" to query, "features" to found))
    }
}

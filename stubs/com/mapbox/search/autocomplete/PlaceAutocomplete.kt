// Stands in for the Mapbox Search SDK's place autocomplete (not served here). Suggestions come from the
// geocoding web service over HTTP: GET https://api.mapbox.com/geocoding/v5/mapbox.places/{text}.json
// with the access token, answered with a GeoJSON FeatureCollection whose features carry "place_name"
// and a point geometry. Selecting a suggestion gives the place it names.
package com.mapbox.search.autocomplete

import com.google.gson.JsonParser
import com.mapbox.bindgen.Expected
import com.mapbox.geojson.Point
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

class PlaceAutocompleteSuggestion internal constructor(
    val name: String,
    val formattedAddress: String?,
    val coordinate: Point
)

class PlaceAutocompleteResult internal constructor(
    val name: String,
    val address: String?,
    val coordinate: Point
)

class PlaceAutocomplete private constructor(private val accessToken: String) {

    suspend fun suggestions(query: String): Expected<Exception, List<PlaceAutocompleteSuggestion>> =
        withContext(Dispatchers.IO) {
            val url = HttpUrl.Builder().scheme("https").host(HOST)
                .addPathSegments("geocoding/v5/mapbox.places")
                .addPathSegment("$query.json")
                .addQueryParameter("access_token", accessToken)
                .addQueryParameter("autocomplete", "true")
                .build()
            try {
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    val body = response.body?.string()
                    if (!response.isSuccessful || body == null) {
                        return@withContext Expected.error(IOException("Geocoding failed: HTTP ${response.code}"))
                    }
                    val features = JsonParser.parseString(body).asJsonObject.getAsJsonArray("features")
                    Expected.value(features.map { element ->
                        val feature = element.asJsonObject
                        val coordinates = feature.getAsJsonObject("geometry").getAsJsonArray("coordinates")
                        val placeName = feature.get("place_name")?.asString
                        PlaceAutocompleteSuggestion(
                            name = feature.get("text")?.asString ?: placeName ?: "",
                            formattedAddress = placeName,
                            coordinate = Point.fromLngLat(coordinates[0].asDouble, coordinates[1].asDouble)
                        )
                    })
                }
            } catch (e: Exception) {
                Expected.error(e)
            }
        }

    /**
     * Answers at once from the suggestion's own fields and makes no request, whereas the SDK's
     * select asks the service for the place's details.
     */
    suspend fun select(suggestion: PlaceAutocompleteSuggestion): Expected<Exception, PlaceAutocompleteResult> =
        Expected.value(PlaceAutocompleteResult(suggestion.name, suggestion.formattedAddress, suggestion.coordinate))

    companion object {
        private const val HOST = "api.mapbox.com"
        private val client by lazy { OkHttpClient() }

        fun create(accessToken: String) = PlaceAutocomplete(accessToken)
    }
}

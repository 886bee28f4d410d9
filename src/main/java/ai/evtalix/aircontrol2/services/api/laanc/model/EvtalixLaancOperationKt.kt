@file:JvmName("EvtalixLaancOperationKt")

package ai.evtalix.aircontrol2.services.api.laanc.model

import com.google.gson.Gson
import com.mapbox.geojson.Feature

// Serializes the operation to GeoJSON and parses it back as a Mapbox Feature
fun EvtalixLaancOperation.toFeature(): Feature {
    // A new Gson per call; a null properties or an unexpected geometry type fails at Feature
    // parsing.
    return Feature.fromJson(Gson().toJson(this))
}

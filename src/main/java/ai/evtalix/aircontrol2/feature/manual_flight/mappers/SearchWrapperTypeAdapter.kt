/*
 * Deserializes a SearchWrapper by reading its "type" string as a FieldItemType and using it to
 * pick the concrete FieldItem class for the nested "fieldItem" object. The input is first parsed
 * into a JsonObject tree, and each branch hands the nested object to a fresh Gson. Writing
 * delegates to a new Gson instance.
 */
package ai.evtalix.aircontrol2.feature.manual_flight.mappers

import ai.evtalix.aircontrol2.feature.manual_flight.model.AircraftItem
import ai.evtalix.aircontrol2.feature.manual_flight.model.BatteryItem
import ai.evtalix.aircontrol2.feature.manual_flight.model.DurationItem
import ai.evtalix.aircontrol2.feature.manual_flight.model.FieldItem
import ai.evtalix.aircontrol2.feature.manual_flight.model.FieldItemType
import ai.evtalix.aircontrol2.feature.manual_flight.model.SearchWrapper

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

class SearchWrapperTypeAdapter : TypeAdapter<SearchWrapper>() {

    companion object {
        private const val TAG = "FieldItemTypeAdapter"
    }

    override fun write(out: JsonWriter?, value: SearchWrapper?) {
        val gson = Gson()
        gson.toJson(value, SearchWrapper::class.java, out)
    }

    override fun read(reader: JsonReader): SearchWrapper {
        val rootObj: JsonObject = JsonParser.parseReader(reader).asJsonObject

        val fieldItemTypeRaw = rootObj.get("type").asString
        // valueOf needs the exact constant name, such as "AIRCRAFT", and any other string throws
        // IllegalArgumentException; a missing "type" key fails earlier, on asString.
        val fieldItemType = FieldItemType.valueOf(fieldItemTypeRaw)
        val searchType = FieldItemType.valueOf(fieldItemTypeRaw)

        // Field item can be missing or JSON null
        val fieldItemJson: JsonObject? = rootObj.getAsJsonObject("fieldItem")
        if (fieldItemJson == null || fieldItemJson.isJsonNull) {
            // Without a field item, the wrapper still carries the parsed type.
            return SearchWrapper(type = fieldItemType, fieldItem = null)
        }

        // The when is exhaustive over FieldItemType, so adding a constant requires a new branch
        // here.
        val item: FieldItem = when (searchType) {
            FieldItemType.AIRCRAFT -> {
                Gson().fromJson(fieldItemJson, AircraftItem::class.java)
            }

            FieldItemType.BATTERY -> {
                Gson().fromJson(fieldItemJson, BatteryItem::class.java)
            }

            FieldItemType.DURATION -> {
                Gson().fromJson(fieldItemJson, DurationItem::class.java)
            }

            FieldItemType.LANDING_SITE -> {
                Gson().fromJson(fieldItemJson, FieldItem.LandingSite::class.java)
            }
        }

        return SearchWrapper(type = fieldItemType, fieldItem = item)
    }
}

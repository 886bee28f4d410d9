package ai.evtalix.aircontrol2.util.converters

import com.google.gson.JsonParser
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject

/**
 * The same JSON object as Gson's type (what the API models hold).
 */
fun kotlinx.serialization.json.JsonObject.asGsonJsonObject(): com.google.gson.JsonObject {
    return JsonParser.parseString(toString()).asJsonObject
}

/**
 * The same JSON object as kotlinx.serialization's type (what the stored entities hold).
 */
fun com.google.gson.JsonObject.asSerialJsonObject(): kotlinx.serialization.json.JsonObject {
    return Json.parseToJsonElement(toString()).jsonObject
}

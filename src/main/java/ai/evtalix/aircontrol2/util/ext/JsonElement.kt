/*
 * Null-aware wrappers around Gson's typed getters: each checks isJsonNull first and returns Kotlin
 * null, otherwise it calls the matching Gson accessor.
 */
package ai.evtalix.aircontrol2.util.ext

import com.google.gson.JsonElement
import com.google.gson.JsonObject

fun JsonElement.asNullableInt(): Int? {
    return if(this.isJsonNull) { null } else { this.asInt }
}

/**
 * Only a JSON null is turned into null; a primitive or an array still fails inside asJsonObject.
 */
fun JsonElement.asNullableJson(): JsonObject? {
    return if(this.isJsonNull) { null } else { this.asJsonObject }
}

fun JsonElement.asNullableString(): String? {
    return if(this.isJsonNull) { null } else { this.asString }
}

fun JsonElement.asNullableBoolean(): Boolean? {
    return if(this.isJsonNull) { null } else { this.asBoolean }
}

fun JsonElement.asNullableDouble(): Double? {
    return if(this.isJsonNull) { null } else { this.asDouble }
}

fun JsonElement.asNullableFloat(): Float? {
    return if(this.isJsonNull) { null } else { this.asFloat }
}

fun JsonElement.asNullableLong(): Long? {
    return if(this.isJsonNull) { null } else { this.asLong }
}

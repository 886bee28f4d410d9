/*
 * Converts ApiError to and from JSON with Moshi, using one adapter for each of the code, errors
 * and success keys. fromJson clears one mask bit per key it reads and then picks a constructor. If
 * all three keys were present it calls the primary constructor; otherwise it passes the mask to
 * Kotlin's default-argument constructor, looked up by reflection and cached, so the missing keys
 * take the class defaults.
 */
package ai.evtalix.aircontrol2.feature.mission.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ApiErrorJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiError>() {

    /**
     * The order of keys here fixes the indices that selectName returns below: 0 code, 1 errors, 2
     * success.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("code", "errors", "success")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "code")

    private val errorsAdapter: JsonAdapter<Map<String, List<String>>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Types.newParameterizedType(List::class.java, String::class.java)
            ),
            emptySet(),
            "errors"
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "success")

    override fun toString(): String =
        buildString(30) {
            append("GeneratedJsonAdapter(")
            append("ApiError")
            append(')')
        }

    @Volatile
    private var constructorRef: Constructor<ApiError>? = null

    override fun fromJson(reader: JsonReader): ApiError {
        // Each cleared bit marks a property that was read; set bits fall back to defaults
        var mask = -1
        var code: Int? = 0
        var errors: Map<String, List<String>>? = null
        var success: Boolean? = false

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = intAdapter.fromJson(reader)
                    if (code == null) {
                        // An explicit JSON null is rejected with an exception naming the property,
                        // unlike an absent key, which falls back to the default.
                        throw Util.unexpectedNull("code", "code", reader)
                    }
                    mask = mask and 1.inv()
                }

                1 -> {
                    errors = errorsAdapter.fromJson(reader)
                    if (errors == null) {
                        throw Util.unexpectedNull("errors", "errors", reader)
                    }
                    mask = mask and 2.inv()
                }

                2 -> {
                    success = booleanAdapter.fromJson(reader)
                    if (success == null) {
                        throw Util.unexpectedNull("success", "success", reader)
                    }
                    mask = mask and 4.inv()
                }

                -1 -> {
                    // A key not in options is dropped along with its value, so extra fields in the
                    // response do not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // 0xfffffff8 is -1 with bits 0 to 2 cleared, so a match means all three keys were read;
        // for {"code":404} the mask is 0xfffffffe and the reflective branch runs.
        return if (mask == 0xfffffff8.toInt()) {
            ApiError(
                code = code as Int,
                errors = errors as MutableMap<String, List<String>>,
                success = success as Boolean
            )
        } else {
            val localConstructor = constructorRef ?: run {
                ApiError::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    Map::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            }
            // Set mask bits tell this constructor which arguments to replace with defaults, so in
            // the 404 example errors becomes an empty map and success becomes false.
            localConstructor.newInstance(
                code,
                errors,
                success,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ApiError?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when it holds its default value, so toJson output comes back
        // through the primary-constructor branch of fromJson.
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value.code)

        writer.name("errors")
        errorsAdapter.toJson(writer, value.errors)

        writer.name("success")
        booleanAdapter.toJson(writer, value.success)
        writer.endObject()
    }
}

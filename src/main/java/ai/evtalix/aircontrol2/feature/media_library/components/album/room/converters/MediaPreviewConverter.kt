/*
 * Turns a list of GeneralMediaInfo into a JSON array string with Gson, and parses such a string
 * back into a list.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.album.room.converters

import ai.evtalix.aircontrol2.feature.media_library.components.album.model.GeneralMediaInfo
import com.google.gson.Gson

object MediaPreviewConverter {

    fun convertGeneralMediaInfoToJsonString(field: List<GeneralMediaInfo>): String {
        return Gson().toJson(field).toString()
    }

    fun convertStringToGeneralMediaInfo(field: String): List<GeneralMediaInfo> {
        // An array class keeps its element type at runtime, unlike an erased List type, so Gson
        // knows what to build.
        val infos = Gson().fromJson(field, Array<GeneralMediaInfo>::class.java)
        return infos.toList()
    }

}

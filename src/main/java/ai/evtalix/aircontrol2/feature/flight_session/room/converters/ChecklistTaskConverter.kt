/*
 * Room type converter that stores a list of ChecklistTaskItemEntity as a JSON array string using
 * Gson, and rebuilds the list from that string when reading.
 */
package ai.evtalix.aircontrol2.feature.flight_session.room.converters

import ai.evtalix.aircontrol2.feature.flight_session.room.model.checklist.ChecklistTaskItemEntity
import androidx.room.TypeConverter
import com.google.gson.Gson

object ChecklistTaskConverter {
    @TypeConverter
    fun convertChecklistTaskItemEntityToJsonString(field: List<ChecklistTaskItemEntity>): String {
        return Gson().toJson(field).toString()
    }

    @TypeConverter
    fun convertStringToChecklistTaskEntity(field: String): List<ChecklistTaskItemEntity> {
        // Parsing into an array type gives Gson the element class, which a generic List type would
        // lose at runtime through erasure.
        val entitys = Gson().fromJson(field, Array<ChecklistTaskItemEntity>::class.java)
        return entitys.toList()
    }
}

/*
 * Room type converter that stores a list of RiskAssessmentTaskItemEntity in one column as a Gson
 * JSON array string, and turns that string back into a list when a row is read.
 */
package ai.evtalix.aircontrol2.feature.flight_session.room.converters

import ai.evtalix.aircontrol2.feature.flight_session.room.model.risk_assessment.RiskAssessmentTaskItemEntity
import androidx.room.TypeConverter
import com.google.gson.Gson

object RiskAssessmentTaskConverter {
    @TypeConverter
    fun convertRiskAssessmentTaskItemEntityToJsonString(field: List<RiskAssessmentTaskItemEntity>): String {
        return Gson().toJson(field).toString()
    }

    @TypeConverter
    fun convertStringToRiskAssessmentTaskItemEntity(field: String): List<RiskAssessmentTaskItemEntity> {
        // An array class is used because Gson cannot recover the element type of a generic List at
        // runtime. The array is then copied into a List.
        val entitys = Gson().fromJson(field, Array<RiskAssessmentTaskItemEntity>::class.java)
        return entitys.toList()
    }
}

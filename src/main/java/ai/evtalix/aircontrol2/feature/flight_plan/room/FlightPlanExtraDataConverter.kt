/*
 * Room type converters that turn FlightPlanExtraData into Gson JSON text and back. Each call
 * builds a new Gson instance.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.room

import androidx.room.TypeConverter
import com.google.gson.Gson

object FlightPlanExtraDataConverter {

    @TypeConverter
    fun convertFlightPlanExtraDataToJsonString(field: FlightPlanExtraData): String =
        Gson().toJson(field).toString()

    @TypeConverter
    fun convertStringToFlightPlanExtraData(field: String): FlightPlanExtraData =
        Gson().fromJson(field, FlightPlanExtraData::class.java)
}

/*
 * Rebuilds a create-event DTO from JSON. It checks the envelope fields first, then parses the
 * "data" object into the payload class chosen by the event type. A missing envelope field, a null
 * data object or an unhandled type makes the whole result null rather than partial. Workflow step
 * events carry no sub-type, so their payload class is picked from the keys inside data.
 */
package ai.evtalix.aircontrol2.services.api.flight_sessions.serializers

import ai.evtalix.aircontrol2.services.api.flight_sessions.model.session_events.checklist.FlightSessionEventChecklistDataDto
import ai.evtalix.aircontrol2.services.api.flight_sessions.model.session_events.common.CreateFlightSessionEventDto
import ai.evtalix.aircontrol2.services.api.flight_sessions.model.session_events.common.FlightSessionEventTypeDto
import ai.evtalix.aircontrol2.services.api.flight_sessions.model.session_events.common.ICreateFlightSessionEventDataDto
import ai.evtalix.aircontrol2.services.api.flight_sessions.model.session_events.flight_note.FlightSessionNoteEventDataDto
import ai.evtalix.aircontrol2.services.api.flight_sessions.model.session_events.risk_assessment.FlightSessionEventRiskAssessmentDataDto
import ai.evtalix.aircontrol2.services.api.flight_sessions.model.session_events.status.FlightSessionStatusEventDataDto
import ai.evtalix.aircontrol2.util.ext.asNullableJson
import ai.evtalix.aircontrol2.util.ext.asNullableLong
import ai.evtalix.aircontrol2.util.ext.asNullableString

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject

import java.lang.reflect.Type

class FlightSessionEventSerializer : JsonDeserializer<CreateFlightSessionEventDto?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?,
    ): CreateFlightSessionEventDto? {
        json ?: throw NullPointerException("Json is null")
        val jsonObject = json.asNullableJson() ?: return null
        // Checked here so that the later asString read of "type" has a value to read.
        jsonObject["type"] ?: return null
        // The payload must be present and not JSON null, and it is parsed on its own, without the
        // envelope.
        val data = (jsonObject["data"]?.takeUnless { it.isJsonNull } as JsonObject?) ?: return null
        val sessionUuid = jsonObject["flight_session_uuid"].asNullableString() ?: return null
        val timestamp = jsonObject["timestamp"].asNullableLong() ?: return null
        val type = jsonObject["type"].asString
        val eventType = FlightSessionEventTypeDto.fromString(type)
        // A plain Gson, so payload fields use default reflection rather than the caller's
        // adapters.
        val gson = Gson()
        val eventData: ICreateFlightSessionEventDataDto = when (eventType) {
            FlightSessionEventTypeDto.FLIGHT_NOTE -> gson.fromJson(data, FlightSessionNoteEventDataDto::class.java)
            FlightSessionEventTypeDto.WORKFLOW_STEP_EXECUTION -> {
                // A key written as JSON null still counts as present, because Gson keeps it as a
                // JsonNull element. For example, data {"risk_assessment_id": 7} parses as a risk
                // assessment, and data without that key parses as a checklist.
                if (data["risk_assessment_id"] != null) {
                    gson.fromJson(data, FlightSessionEventRiskAssessmentDataDto::class.java)
                } else {
                    gson.fromJson(data, FlightSessionEventChecklistDataDto::class.java)
                }
            }
            FlightSessionEventTypeDto.FLIGHT_SESSION -> gson.fromJson(data, FlightSessionStatusEventDataDto::class.java)
            else -> return null
        }
        // The parsed enum, not the raw string, is stored as the type.
        return CreateFlightSessionEventDto(
            flight_session_uuid = sessionUuid,
            type = eventType,
            timestamp = timestamp,
            data = eventData
        )
    }

    companion object {
        private const val TAG = "FlightSessionEventSerializer"
    }
}

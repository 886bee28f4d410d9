/*
 * Turns a JSON step object into a typed existing-step DTO. It reads the "type" field and hands the
 * whole object to a plain Gson, which parses it into the matching concrete class. Only checklist
 * and risk assessment steps produce an object; anything else yields null.
 */
package ai.evtalix.aircontrol2.services.api.flight_sessions.serializers

import ai.evtalix.aircontrol2.services.api.flight_sessions.model.get_session.checklist.ExistingChecklistStepDto
import ai.evtalix.aircontrol2.services.api.flight_sessions.model.get_session.common.IWorkflowExecutionStepDto
import ai.evtalix.aircontrol2.services.api.flight_sessions.model.get_session.risk_assessment.ExistingRiskAssessmentStepDto
import ai.evtalix.aircontrol2.services.api.flight_sessions.model.workflow.common.WorkflowStepTypeDto

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

internal class ExistingFlightStepDeserializer : JsonDeserializer<IWorkflowExecutionStepDto?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): IWorkflowExecutionStepDto? {
        // A null element throws here, while a missing "type" key only yields null.
        json ?: throw NullPointerException("Json is null")
        val type = json.asJsonObject["type"] ?: return null
        val workflowStepTypeDto = WorkflowStepTypeDto.from(type.asString)
        // A fresh Gson has none of the caller's registered adapters. The concrete class is read by
        // reflection, and this deserializer is not entered again.
        val gson = Gson()
        return when (workflowStepTypeDto) {
            WorkflowStepTypeDto.CHECKLIST -> gson.fromJson(
                json,
                ExistingChecklistStepDto::class.java
            )
            WorkflowStepTypeDto.RISK_ASSESSMENT -> {
                return gson.fromJson(
                    json,
                    ExistingRiskAssessmentStepDto::class.java
                )
            }
            else -> null
        }
    }

    companion object {
        private const val TAG = "ExistingFlightStepDeser"
    }
}

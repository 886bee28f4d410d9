/*
 * Builds a WorkflowStepDto from a JSON step. "type" picks between the checklist and risk
 * assessment task classes, a plain Gson parses the nested "task", and the other fields are copied
 * across. The type string is passed to the lookup unchanged, with no lowercasing. Unhandled step
 * types give null.
 */
package ai.evtalix.aircontrol2.services.api.flight_sessions.serializers

import ai.evtalix.aircontrol2.services.api.flight_sessions.model.workflow.checklist.ChecklistTaskDto
import ai.evtalix.aircontrol2.services.api.flight_sessions.model.workflow.common.IWorkflowStepTaskDto
import ai.evtalix.aircontrol2.services.api.flight_sessions.model.workflow.common.WorkflowStepDto
import ai.evtalix.aircontrol2.services.api.flight_sessions.model.workflow.common.WorkflowStepSectionTypeDto
import ai.evtalix.aircontrol2.services.api.flight_sessions.model.workflow.common.WorkflowStepTypeDto
import ai.evtalix.aircontrol2.services.api.flight_sessions.model.workflow.risk_assessment.RiskAssessmentTaskDto
import ai.evtalix.aircontrol2.util.ext.asNullableBoolean
import ai.evtalix.aircontrol2.util.ext.asNullableInt
import ai.evtalix.aircontrol2.util.ext.asNullableString

import android.util.Log

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

internal class WorkflowTaskDtoDeserializer : JsonDeserializer<WorkflowStepDto?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): WorkflowStepDto? {
        // Logged before the null check, so a null element still leaves a trace before the
        // exception.
        Log.d(TAG, "deserialize: json null: ${json == null}")
        json ?: throw NullPointerException("Json is null")
        val workflowStepType = WorkflowStepTypeDto.from(json.asJsonObject["type"].asString)
        // A plain Gson parses the task by reflection, without adapters registered on the calling
        // Gson.
        val gson = Gson()
        // Plain and choice types share one task class. A task written as JSON null yields a null
        // task, not a failed step.
        val task: IWorkflowStepTaskDto? = when (workflowStepType) {
            WorkflowStepTypeDto.CHECKLIST, WorkflowStepTypeDto.CHECKLIST_CHOICE -> {
                json.asJsonObject["task"].let { task ->
                    if (task.isJsonNull) null
                    else gson.fromJson(
                        task,
                        ChecklistTaskDto::class.java
                    ) as ChecklistTaskDto
                }
            }

            WorkflowStepTypeDto.RISK_ASSESSMENT,
            WorkflowStepTypeDto.RISK_ASSESSMENT_CHOICE -> {
                json.asJsonObject["task"].let { task ->
                    if (task.isJsonNull) null
                    else gson.fromJson(
                        task,
                        RiskAssessmentTaskDto::class.java
                    ) as RiskAssessmentTaskDto
                }
            }
            else -> return null
        }
        // Only "id" must be present and numeric. The other values go through the nullable
        // conversion helpers, and workflow_step_id alone is guarded by a null-safe call.
        json.asJsonObject.let {
            return WorkflowStepDto(
                id = it["id"].asInt,
                workflow_id = it["workflow_id"].asNullableInt(),
                required = it["required"].asNullableBoolean(),
                type = workflowStepType,
                type_id = it["type_id"].asNullableInt(),
                title = it["title"].asNullableString(),
                section = WorkflowStepSectionTypeDto.from(it["section"].asNullableString().orEmpty()),
                step_priority = it["step_priority"].asNullableInt(),
                section_priority = it["section_priority"].asNullableInt(),
                task = task,
                workflow_step_id = it["workflow_step_id"]?.asNullableString()
            )
        }
    }

    /**
     * Log tag for the null-check debug line.
     */
    companion object {
        private const val TAG = "WorkflowTaskDtoDeserialize"
    }
}

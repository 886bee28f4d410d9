/*
 * Maps a JSON workflow step to the app's WorkflowStep model. The lowercased "type" chooses the
 * task class, and a plain Gson parses the nested "task" object into a checklist or risk assessment
 * task. The remaining fields are copied one by one, most of them optional. Step types outside the
 * four handled ones give null instead of a step.
 */
package ai.evtalix.aircontrol2.services.api.flight_sessions.serializers

import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.checklist.ChecklistTask
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common.IWorkflowStepTask
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common.WorkflowStep
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common.WorkflowStepSectionType
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common.WorkflowStepType
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.risk_assessment.RiskAssessmentTask
import ai.evtalix.aircontrol2.util.ext.asNullableBoolean
import ai.evtalix.aircontrol2.util.ext.asNullableInt
import ai.evtalix.aircontrol2.util.ext.asNullableJson
import ai.evtalix.aircontrol2.util.ext.asNullableString

import android.util.Log

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

internal class WorkflowTaskDeserializer : JsonDeserializer<WorkflowStep?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): WorkflowStep? {
        json ?: throw NullPointerException("Json is null")
        // The "type" key is required. Its value is lowercased before lookup, so "CHECKLIST" and
        // "checklist" are looked up alike.
        val workflowStepType =
            WorkflowStepType.from(json.asJsonObject["type"].asString.lowercase())
        val gson = Gson()
        // Plain and choice variants share one task class. A missing "task" key leaves the task
        // null while the step is still built.
        val task: IWorkflowStepTask? = when (workflowStepType) {
            WorkflowStepType.CHECKLIST,
            WorkflowStepType.CHECKLIST_CHOICE -> {
                json.asNullableJson()?.get("task")?.let {
                    gson.fromJson(
                        it,
                        ChecklistTask::class.java
                    ) as ChecklistTask
                }
            }
            WorkflowStepType.RISK_ASSESSMENT,
            WorkflowStepType.RISK_ASSESSMENT_CHOICE -> {
                 json.asNullableJson()?.get("task")?.let {
                     gson.fromJson(
                         it,
                         RiskAssessmentTask::class.java
                     ) as RiskAssessmentTask
                 }
            }
            else -> return null
        }
        // Only "id" is required here. The other fields, except section, are read through null-safe
        // calls, so an absent key becomes a null property.
        json.asJsonObject.let {
            Log.d(TAG, "deserialize: Workflow Sections: ${it["section"]}")
            return WorkflowStep(
                id = it["id"].asInt,
                workflow_id = it["workflow_id"]?.asNullableInt(),
                required = it["required"]?.asNullableBoolean(),
                type = workflowStepType,
                type_id = it["type_id"]?.asNullableInt(),
                title = it["title"]?.asNullableString(),
                section = WorkflowStepSectionType.from(it["section"]?.asNullableString().orEmpty()),
                step_priority = it["step_priority"]?.asNullableInt(),
                section_priority = it["section_priority"]?.asNullableInt(),
                task = task,
                workflow_step_id = it["workflow_step_id"]?.asNullableString()
            )
        }
    }

    /**
     * Log tag for the section debug line.
     */
    companion object {
        private const val TAG = "WorkflowTaskDeserialize"
    }
}

/*
 * Converts WorkflowStep objects to and from JSON through one shared Gson instance, so text written
 * by StepperAdapter is read back by WorkflowStepFragment.onCreate.
 */
package ai.evtalix.aircontrol2.feature.flight_session.view.workflow.components

import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common.WorkflowStep
import ai.evtalix.aircontrol2.services.api.flight_sessions.serializers.WorkflowTaskDeserializer
import com.google.gson.Gson
import com.google.gson.GsonBuilder

// This is a handy helper for converting our workflow objects to JSON
object WorkflowStepHelper {
    private val gson: Gson

    init {
        val builder = GsonBuilder()
        builder.registerTypeAdapter(WorkflowStep::class.java, WorkflowTaskDeserializer())
        gson = builder.create()
    }

    /**
     * Gson writes a null step as the JSON text null.
     */
    fun convertWorkflowStepToJSON(workflowStep: WorkflowStep?): String {
        return gson.toJson(workflowStep)
    }

    /**
     * Returns null when parsing throws, and Gson also returns null for null input, so callers must
     * handle a missing step.
     */
    fun convertJSONToWorkflowStep(json: String?): WorkflowStep? {
        var data: WorkflowStep? = null
        try {
            data = gson.fromJson(json, WorkflowStep::class.java)
        } catch (e: Exception) {
            // Unparseable data yields null
        }
        return data
    }
}

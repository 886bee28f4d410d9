package ai.evtalix.aircontrol2.services.api

import ai.evtalix.aircontrol2.services.api.flight_sessions.model.get_session.common.IWorkflowExecutionStepDto
import ai.evtalix.aircontrol2.services.api.flight_sessions.model.workflow.common.WorkflowStepDto
import ai.evtalix.aircontrol2.services.api.flight_sessions.serializers.ExistingFlightStepDeserializer
import ai.evtalix.aircontrol2.services.api.flight_sessions.serializers.WorkflowTaskDtoDeserializer

import com.google.gson.GsonBuilder

import retrofit2.converter.gson.GsonConverterFactory

/**
 * Gson conversion for the account and airspace APIs, with the workflow step deserializers that
 * pick each step's concrete type from its "type" field.
 */
object EvtalixConverterFactory {

    fun create(): GsonConverterFactory {
        val gson = GsonBuilder()
            .registerTypeAdapter(WorkflowStepDto::class.java, WorkflowTaskDtoDeserializer())
            .registerTypeAdapter(IWorkflowExecutionStepDto::class.java, ExistingFlightStepDeserializer())
            .create()
        return GsonConverterFactory.create(gson)
    }
}

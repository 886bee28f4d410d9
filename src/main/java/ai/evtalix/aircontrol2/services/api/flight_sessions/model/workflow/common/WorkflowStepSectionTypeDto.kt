/*
 * Names the four stages a step can belong to; Gson maps JSON strings through @SerializedName,
 * while from() matches a raw string against sectionName.
 */
package ai.evtalix.aircontrol2.services.api.flight_sessions.model.workflow.common

import com.google.gson.annotations.SerializedName

enum class WorkflowStepSectionTypeDto(
    val sectionName: String
) {

    @SerializedName("planning")
    PLANNING(sectionName = "planning"),

    @SerializedName("post_flight")
    POST_FLIGHT(sectionName = "post_flight"),

    @SerializedName("pre_flight")
    PRE_FLIGHT(sectionName = "pre_flight"),

    @SerializedName("flight")
    FLIGHT(sectionName = "flight");


    companion object {

        fun from(value: String): WorkflowStepSectionTypeDto? {
            // The match is exact and case-sensitive: "pre_flight" gives PRE_FLIGHT, but
            // "Pre_Flight" or an unknown string gives null.
            return WorkflowStepSectionTypeDto.values().find { it.sectionName == value }
        }
    }
}

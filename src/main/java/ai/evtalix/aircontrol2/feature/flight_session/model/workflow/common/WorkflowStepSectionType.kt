/*
 * Names the section a step belongs to; each SerializedName equals its sectionName, so Gson and
 * from match the same strings.
 */
package ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common

import com.google.gson.annotations.SerializedName

enum class WorkflowStepSectionType(val sectionName: String) {
    @SerializedName("planning")
    PLANNING("planning"),
    @SerializedName("post_flight")
    POST_FLIGHT("post_flight"),
    @SerializedName("pre_flight")
    PRE_FLIGHT("pre_flight"),
    @SerializedName("flight")
    FLIGHT("flight"),
    ;

    companion object {
        /**
         * Exact, case-sensitive match: "flight" gives FLIGHT, "Flight" gives null.
         */
        fun from(value: String) = values().singleOrNull {
            it.sectionName == value
        }
    }
}

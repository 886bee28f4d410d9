/*
 * Lists the session states used at the API layer, each with its wire string. Gson reads and writes
 * the @SerializedName text, and from() maps the feature-layer status onto the matching constant
 * here.
 */
package ai.evtalix.aircontrol2.services.api.flight_sessions.model.get_session

import ai.evtalix.aircontrol2.feature.flight_session.model.get_session.GetFlightSessionStatus

import com.google.gson.annotations.SerializedName

enum class GetFlightSessionStatusDto(
    val value: String
) {
    /**
     * Gson uses this annotation, not the value field, so the two strings must be kept equal by
     * hand.
     */
    @SerializedName("pre_flight")
    PRE_FLIGHT("pre_flight"),

    @SerializedName("post_flight")
    POST_FLIGHT("post_flight"),

    @SerializedName("flying")
    FLYING("flying"),

    @SerializedName("planning")
    PLANNING("planning"),

    @SerializedName("complete")
    COMPLETE("complete"),

    @SerializedName("canceled")
    CANCELED("canceled");

    companion object {

        /**
         * The when has no else branch, so it compiles only while every GetFlightSessionStatus case
         * is listed; a new status there needs a branch here.
         */
        fun from(value: GetFlightSessionStatus) = when (value) {
            GetFlightSessionStatus.PRE_FLIGHT -> PRE_FLIGHT
            GetFlightSessionStatus.POST_FLIGHT -> POST_FLIGHT
            GetFlightSessionStatus.FLYING -> FLYING
            GetFlightSessionStatus.COMPLETE -> COMPLETE
            GetFlightSessionStatus.PLANNING -> PLANNING
            GetFlightSessionStatus.CANCELED -> CANCELED
        }
    }

}

/*
 * Holds a flight plan id and a string resource id for an error message.
 */
package ai.evtalix.aircontrol2.models.flight_plan

import androidx.annotation.StringRes

data class ImportFlightPlanResult(
    val flightPlanId: String,
    @StringRes val errorMessageId: Int
)

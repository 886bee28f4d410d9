/*
 * Reduces advisory data to the map's UI model, keeping a count and only the first entries.
 */
@file:JvmName("EvtalixAdvisoriesDataKt")

package ai.evtalix.aircontrol2.services.api.advisories.model

import ai.evtalix.aircontrol2.feature.map.model.UiEvtalixAdvisory

internal fun EvtalixAdvisoriesData.toUiEvtalixAdvisory(): UiEvtalixAdvisory {
    // The result is null when the airport list is empty.
    val airportName = airports.firstOrNull()
    // An empty class list gives null, otherwise "D" becomes "Class D".
    val ariClass = classes.firstOrNull()?.let { "Class $it" }
    val alertCount = advisories.count()

    return UiEvtalixAdvisory(
        numberOfAdvisories = alertCount,
        color = color,
        airport = airportName,
        aClass = ariClass,
    )
}

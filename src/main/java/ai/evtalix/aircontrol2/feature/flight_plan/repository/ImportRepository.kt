/*
 * Declares suspending imports of waypoint and area flight plans from KMZ or KML files; each import
 * takes two Uris and returns an ImportFlightPlanResult.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.repository

import ai.evtalix.aircontrol2.models.flight_plan.ImportFlightPlanResult
import android.net.Uri

interface ImportRepository {
    suspend fun importWaypointKmz(
        destinationUri: Uri,
        originalUri: Uri
    ): ImportFlightPlanResult

    suspend fun importWaypointKml(
        filePath: Uri,
        folderPath: Uri
    ): ImportFlightPlanResult

    suspend fun importAreaKmz(
        destinationUri: Uri,
        originalUri: Uri
    ): ImportFlightPlanResult

    suspend fun importAreaKml(
        kmzDestination: Uri,
        kmlPath: Uri
    ): ImportFlightPlanResult
}

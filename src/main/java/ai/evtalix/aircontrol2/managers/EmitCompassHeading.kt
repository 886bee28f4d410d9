/*
 * Suspends while forwarding a nullable heading into DJILogManager's _compassHeading flow.
 */
package ai.evtalix.aircontrol2.managers

internal suspend fun DJILogManager.emitCompassHeading(heading: Double?) =
    _compassHeading.emit(heading)

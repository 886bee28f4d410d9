/*
 * Suspends while forwarding a home-point coordinate into DJILogManager's _homePoint flow.
 */
package ai.evtalix.aircontrol2.managers

import dji.sdk.keyvalue.value.common.LocationCoordinate2D

internal suspend fun DJILogManager.emitHomePoint(point: LocationCoordinate2D) =
    _homePoint.emit(point)

/*
 * Supplies the connect-aircraft view with a nullable one-shot back event, an optional map bitmap
 * and the flight count.
 */
package ai.evtalix.aircontrol2.feature.manual_flight.view.components.connect_aircraft

import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent

import android.graphics.Bitmap

import kotlinx.coroutines.flow.StateFlow

interface ConnectAircraftViewListener {
    val backEvent: StateFlow<SingleEvent<Unit>?>
    val mapLocationImage: StateFlow<Bitmap?>
    val flightCount: Int
}

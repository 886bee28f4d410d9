/*
 * Writes a velocity telemetry record from the SDK's three-axis velocity while a flight is active,
 * adding a horizontal speed derived from the x and y components.
 */
package ai.evtalix.aircontrol2.feature.log.repository

import ai.evtalix.aircontrol2.feature.log.model.logs.telemetry.VelocityData
import ai.evtalix.aircontrol2.feature.log.model.logs.telemetry.VelocityLog

import dji.sdk.keyvalue.value.common.Velocity3D

import kotlin.math.pow
import kotlin.math.sqrt

class VelocityTelemetryLogger(val repository: LogRepositoryImp) {

    operator fun invoke(velocityValue: Velocity3D?, activeFlight: String?) {

        if (activeFlight == null || velocityValue == null) return
        // horizontal speed from the x and y components
        val speed = sqrt(velocityValue.x.pow(2.0) + velocityValue.y.pow(2.0))
        // z is stored as given but left out of the speed. For example, x=3, y=4, z=2 gives a speed
        // of 5.
        val velocity = VelocityData(velocityValue.x, velocityValue.y, velocityValue.z, speed)
        repository.logTelemetry(repository.gson.toJson(VelocityLog(data = velocity)))
    }
}

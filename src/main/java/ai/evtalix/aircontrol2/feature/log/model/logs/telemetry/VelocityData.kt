package ai.evtalix.aircontrol2.feature.log.model.logs.telemetry

import kotlinx.serialization.Serializable

/**
 * Velocity data containing 3D velocity vector and total speed
 */
@Serializable
data class VelocityData(
    val x: Double,
    val y: Double,
    val z: Double,
    val speed: Double
)

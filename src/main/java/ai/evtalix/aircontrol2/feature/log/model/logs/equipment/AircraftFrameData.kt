/*
 * Holds an aircraft's identifying details, each of which may be null.
 */
package ai.evtalix.aircontrol2.feature.log.model.logs.equipment

data class AircraftFrameData(
    val firmware: String?,
    val model: String?,
    val name: String?,
    val manufacturer: String?,
    val serial: String?
)

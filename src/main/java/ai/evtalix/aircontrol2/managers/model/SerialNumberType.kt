/*
 * Marks whether a DroneSerialNumber belongs to the DRONE or the REMOTE.
 */
package ai.evtalix.aircontrol2.managers.model

enum class SerialNumberType {
    DRONE, REMOTE
}

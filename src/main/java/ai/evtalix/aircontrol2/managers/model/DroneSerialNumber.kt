/*
 * Tags a serial number with its SerialNumberType; the number itself may be absent.
 */
package ai.evtalix.aircontrol2.managers.model

data class DroneSerialNumber(val type: SerialNumberType, val serialNumber: String? = null)

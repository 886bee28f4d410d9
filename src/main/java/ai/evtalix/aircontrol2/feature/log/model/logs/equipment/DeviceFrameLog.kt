package ai.evtalix.aircontrol2.feature.log.model.logs.equipment

import ai.evtalix.aircontrol2.feature.log.model.logs.LogType

/**
 * Wraps device details under a type tag; unlike telemetry logs, it carries no timestamp.
 */
data class DeviceFrameLog(
    val type: String = LogType.DEVICE.type, // Defaults to the device log type
    val data: DeviceFrameData               // Contains detailed device information
)

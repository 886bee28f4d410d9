package ai.evtalix.aircontrol2.feature.log.model.logs.equipment

/**
 * Data class for the `data` field in DeviceFrameLog.
 * Contains detailed information about the device and its environment.
 */
data class DeviceFrameData(
    val timezone: String,         // Timezone of the device
    val os: String,               // Operating system of the device
    val manufacturer: String,     // Device manufacturer
    val platform: String = "android", // Platform identifier (e.g., "android")
    val model: String,            // Device model
    val version: String           // OS version
)

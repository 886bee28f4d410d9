package ai.evtalix.aircontrol2.feature.map.model

/**
 * Identifies the kind of version being processed: APK or firmware.
 */
enum class DialogProcessType {
    APK_VERSION,
    FIRMWARE_VERSION,
}

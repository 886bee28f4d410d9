package ai.evtalix.aircontrol2.feature.firmware_upgrade.model

/**
 * negative if a < b
 * zero if a == b
 * positive if a > b
 */
fun compareFirmwareVersions(a: FirmwareVersion, b: FirmwareVersion): Int {
    // Returns the first differing part's difference, e.g. 1.4.0 vs 1.2.9 gives 2.
    if (a.major != b.major) {
        return a.major - b.major
    } else if (a.minor != b.minor) {
        return a.minor - b.minor
    } else {
        return a.patch - b.patch
    }
}

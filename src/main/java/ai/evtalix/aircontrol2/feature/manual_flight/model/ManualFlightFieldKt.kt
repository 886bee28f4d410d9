@file:JvmName("ManualFlightFieldKt")

package ai.evtalix.aircontrol2.feature.manual_flight.model

/**
 * Helper to retrieve the comma separated batteries list to use as a navigation parameter
 * from a list of manually selected batteries.
 */
fun List<ManualFlightField.BatteryField>.toNavigationParameter(): String? {
    // An empty list gives null, but a non-empty list whose batteries are all null gives an empty
    // string, e.g. [id 3, null, id 7] gives "3,7".
    return if (isNotEmpty()) {
        // Map all batteries into a new list of IDs
        // and convert it into a string with comma-separated values
        map { it.battery?.id }
            .filterNotNull()
            .toIntArray()
            .joinToString(",")
    } else null
}

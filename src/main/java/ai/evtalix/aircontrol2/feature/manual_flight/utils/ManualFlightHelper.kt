/*
 * Holds one build-time flag: manual logging is off for any flavor containing "raptor", ignoring
 * case.
 */
package ai.evtalix.aircontrol2.feature.manual_flight.utils

import ai.evtalix.aircontrol2.BuildConfig

object ManualFlightHelper {
    val isManualLoggingEnabled = !BuildConfig.FLAVOR.contains("raptor", true)
}

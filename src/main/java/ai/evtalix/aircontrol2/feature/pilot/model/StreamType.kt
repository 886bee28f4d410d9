/*
 * Two stream kinds, each holding a fixed displayName string.
 */
package ai.evtalix.aircontrol2.feature.pilot.model

enum class StreamType(val displayName : String) {
    DuplicateScreen("Duplicate Screen"),
    AircraftCamera("Camera View")
}

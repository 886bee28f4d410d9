/*
 * Two constants naming the camera kinds, SINGLE and DUO.
 */
package ai.evtalix.aircontrol2.feature.pilot.model

enum class StreamCameraType{
    SINGLE, DUO
}

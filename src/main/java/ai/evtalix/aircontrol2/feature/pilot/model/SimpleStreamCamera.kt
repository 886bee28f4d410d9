/*
 * Groups a main stream component, an optional pip component, and a camera type.
 */
package ai.evtalix.aircontrol2.feature.pilot.model

data class SimpleStreamCamera(
    val main: StreamComponent,
    val pip: StreamComponent?,
    val type: StreamCameraType
)

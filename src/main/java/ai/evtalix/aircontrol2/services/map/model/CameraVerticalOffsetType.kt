/*
 * Lists the three vertical offset choices a CameraLocation can carry.
 */
package ai.evtalix.aircontrol2.services.map.model

enum class CameraVerticalOffsetType {
    UP,
    NONE,
    DOWN
}

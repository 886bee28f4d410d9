/*
 * Lists the three horizontal offset choices a CameraLocation can carry.
 */
package ai.evtalix.aircontrol2.services.map.model

enum class CameraHorizontalOffsetType {
    LEFT,
    NONE,
    RIGHT
}

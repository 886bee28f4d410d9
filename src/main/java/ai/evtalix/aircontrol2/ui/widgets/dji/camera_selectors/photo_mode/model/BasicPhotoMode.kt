/*
 * Photo capture modes, each carrying the label shown to users.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.camera_selectors.photo_mode.model

enum class BasicPhotoMode(val displayName: String) {
    NORMAL("Single"),
    INTERVAL("Timed"),
    UNKNOWN("")
}

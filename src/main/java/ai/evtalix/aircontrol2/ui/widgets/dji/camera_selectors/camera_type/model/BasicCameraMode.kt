/*
 * Two camera modes, each with its own display label.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.camera_selectors.camera_type.model

enum class BasicCameraMode(val displayName: String) {
    PHOTO("Photo"),
    VIDEO("Video")
}

/*
 * Pairs a basic camera mode with an integer icon value.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.camera_selectors.camera_type.model

data class BasicCameraModeUI(val basicMode: BasicCameraMode, val icon: Int)

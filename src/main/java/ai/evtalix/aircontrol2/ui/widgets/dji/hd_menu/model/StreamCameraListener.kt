/*
 * Declares a callback that receives the newly chosen stream camera.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.hd_menu.model

import ai.evtalix.aircontrol2.feature.pilot.model.StreamCamera

interface StreamCameraListener {
    fun onChange(streamCamera: StreamCamera)
}

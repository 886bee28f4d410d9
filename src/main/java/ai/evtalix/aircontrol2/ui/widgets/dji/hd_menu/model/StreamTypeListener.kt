/*
 * Declares a single-method callback for stream type changes, usable as a lambda.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.hd_menu.model

import ai.evtalix.aircontrol2.feature.pilot.model.StreamType

fun interface StreamTypeListener {
    fun onChange(streamType: StreamType)
}

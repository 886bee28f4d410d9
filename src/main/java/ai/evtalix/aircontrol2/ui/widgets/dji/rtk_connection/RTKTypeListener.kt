package ai.evtalix.aircontrol2.ui.widgets.dji.rtk_connection

import dji.sdk.keyvalue.value.rtkbasestation.RTKReferenceStationSource

/**
 * Told which RTK reference station source the user picked in [RTKWidget].
 */
interface RTKTypeListener {
    fun onChange(source: RTKReferenceStationSource)
}

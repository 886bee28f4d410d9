/*
 * Converts between an integer focus-mode code and WaylinePayloadFocusMode in both directions. The
 * untyped overrides cast their argument and hand it to the typed overloads, so Number.toInt
 * truncates 1.9 to 1.
 */
package com.dji.industry.pilot.mission.transfrom

import com.dji.wpmzsdk.common.utils.kml.transfrom.ModelTransform
import dji.sdk.wpmz.value.mission.WaylinePayloadFocusMode

class MappingFocusModeTransform : ModelTransform {
    val AUTO_FOCUS = 0
    val CALI_FOCUS = 1

    override fun transFrom(any: Any?): Any {
        return transFrom((any as Number).toInt())
    }

    override fun transTo(any: Any?): Any {
        return transTo(any as WaylinePayloadFocusMode)
    }

    fun transFrom(focusMode: Int): WaylinePayloadFocusMode {
        // Any code other than 0 gives CUSTOM, so both 1 and 5 map to CUSTOM.
        return if (focusMode == AUTO_FOCUS) WaylinePayloadFocusMode.FIRST_POINT else WaylinePayloadFocusMode.CUSTOM
    }

    fun transTo(focusMode: WaylinePayloadFocusMode): Int {
        // Every mode except FIRST_POINT returns 1, so only codes 0 and 1 survive a round trip; 5
        // comes back as 1.
        return if (focusMode === WaylinePayloadFocusMode.FIRST_POINT) {
            AUTO_FOCUS
        } else {
            CALI_FOCUS
        }
    }
}

/*
 * Orders pairs by their FirmwareVersion part alone, through compareFirmwareVersions. The String
 * part is ignored, so two pairs with equal versions compare as 0. The companion object is itself
 * the Comparator.
 */
package ai.evtalix.aircontrol2.util.common.models

import ai.evtalix.aircontrol2.feature.firmware_upgrade.model.FirmwareVersion
import ai.evtalix.aircontrol2.feature.firmware_upgrade.model.compareFirmwareVersions

import java.util.Comparator

class FirmwareComparator {
    companion object : Comparator<Pair<String, FirmwareVersion>> {
        override fun compare(
            a: Pair<String, FirmwareVersion>,
            b: Pair<String, FirmwareVersion>
        ): Int {
            return compareFirmwareVersions(a.second, b.second)
        }
    }
}

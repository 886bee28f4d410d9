/*
 * Orders ApkVersion values by delegating to compareVersions, with the companion object serving
 * directly as the Comparator.
 */
package ai.evtalix.aircontrol2.util.common.models

import ai.evtalix.aircontrol2.util.ApkVersion
import ai.evtalix.aircontrol2.util.compareVersions

import java.util.Comparator

class VersionComparator {
    companion object : Comparator<ApkVersion> {
        override fun compare(a: ApkVersion, b: ApkVersion): Int {
            return compareVersions(a, b)
        }
    }
}

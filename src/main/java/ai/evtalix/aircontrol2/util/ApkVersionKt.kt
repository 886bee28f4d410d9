@file:JvmName("ApkVersionKt")

package ai.evtalix.aircontrol2.util

fun compareVersions(a: ApkVersion, b: ApkVersion): Int {
    val (i, j) = when {
        a.major != b.major -> Pair(a.major, b.major)
        a.minor != b.minor -> Pair(a.minor, b.minor)
        a.patch != b.patch -> Pair(a.patch, b.patch)
        else -> Pair(a.buildNumber, b.buildNumber)
    }
    return i - j
}

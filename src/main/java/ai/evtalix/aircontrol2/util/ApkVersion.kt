/*
 * Models a four-part version x.y.z.build. It is parsed from a dotted string, compared field by
 * field from major down, and printed back in the same dotted form. It can carry the S3FileItem it
 * was read for.
 */
package ai.evtalix.aircontrol2.util

import ai.evtalix.aircontrol2.feature.version.model.S3FileItem

@Suppress("EqualsOrHashCode")
data class ApkVersion(val major: Int, val minor: Int, val patch: Int, val buildNumber: Int, val file: S3FileItem? = null) {
    companion object {
        @Throws(Exception::class)
        fun fromString(version: String, file: S3FileItem? = null): ApkVersion {
            val apkVersionParts = version.split(".")
            // "1.2.3" fails here, while "1.2.3.x" passes this check and throws
            // NumberFormatException from toInt.
            if (apkVersionParts.size != 4) throw Exception("Version not in format x.y.z.build_number")
            val major = apkVersionParts[0].toInt()
            val minor = apkVersionParts[1].toInt()
            val patch = apkVersionParts[2].toInt()
            val buildNumber = apkVersionParts[3].toInt()
            return ApkVersion(major, minor, patch, buildNumber, file)
        }
    }

    fun isLessThan(other: ApkVersion): Boolean {
        if (major != other.major) return major < other.major
        if (minor != other.minor) return minor < other.minor
        if (patch != other.patch) return patch < other.patch
        if (buildNumber != other.buildNumber) return buildNumber < other.buildNumber
        // Equal versions are not less than each other.
        return false
    }

    override fun toString(): String {
        // The file is left out, so two versions print alike whatever file they carry.
        return "$major.$minor.$patch.$buildNumber"
    }
}

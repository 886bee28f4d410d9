/*
 * Holds a three-part firmware version with an optional linked file, parses it from dotted text,
 * prints it back in the same form, and orders versions field by field.
 */
package ai.evtalix.aircontrol2.feature.firmware_upgrade.model

import ai.evtalix.aircontrol2.feature.version.model.S3FileItem

data class FirmwareVersion(
    val major: Int,
    val minor: Int,
    val patch: Int,
    val file: S3FileItem? = null
) {

    /**
     * The first differing field decides the result, so 1.10.0 is not less than 1.9.5, because the
     * majors are equal and 10 > 9.
     */
    fun isLessThan(other: FirmwareVersion): Boolean {
        if (major != other.major) return major < other.major
        if (minor != other.minor) return minor < other.minor
        if (patch != other.patch) return patch < other.patch
        return false // equal
    }

    override fun toString(): String {
        return "$major.$minor.$patch"
    }

    companion object {
        /**
         * Text must split into exactly three dotted parts, and toInt throws NumberFormatException
         * on any non-integer part.
         */
        fun fromString(version: String, file: S3FileItem? = null): FirmwareVersion {
            val split = version.split(".")
            if (split.size != 3) throw Exception("Version not in format x.y.z")
            val major = split[0].toInt()
            val minor = split[1].toInt()
            val patch = split[2].toInt()

            return FirmwareVersion(
                major = major,
                minor = minor,
                patch = patch,
                file = file
            )
        }
    }

}

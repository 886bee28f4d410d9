/*
 * Maps each camera PhotoFileFormat constant to a label for display.
 */
package ai.evtalix.aircontrol2.util.ext

import dji.sdk.keyvalue.value.camera.PhotoFileFormat

fun PhotoFileFormat.toReadableString(): String {
    // The when lists every constant with no else branch, so a constant added to the enum stops
    // this from compiling until it gets a label.
    return when(this) {
        PhotoFileFormat.UNKNOWN -> "Unknown"
        PhotoFileFormat.JPEG -> "JPEG"
        PhotoFileFormat.RADIOMETRIC_JPEG -> "Radiometric JPEG"
        PhotoFileFormat.RAW -> "Raw"
        PhotoFileFormat.RAW_JPEG -> "Raw JPEG"
        PhotoFileFormat.TIFF_14_BIT -> "Tiff 14 Bit"
        PhotoFileFormat.TIFF_14_BIT_LINEAR_HIGH_TEMP_RESOLUTION -> "Tiff 14 Bit Low"
        PhotoFileFormat.TIFF_14_BIT_LINEAR_LOW_TEMP_RESOLUTION -> "Tiff 14 Bit High"
        PhotoFileFormat.TIFF_8_BIT -> "Tiff 8 Bit"
        PhotoFileFormat.RAW_8_BIT -> "Raw 8 Bit"
        PhotoFileFormat.YUV_RAW -> "YUV Raw"
        PhotoFileFormat.HEIC -> "HEIC"
        PhotoFileFormat.RAW_HEIC -> "Raw HEIC"
        PhotoFileFormat.DLT664 -> "DLT664"
        PhotoFileFormat.JLS_HEIC -> "JLS HEIC"
    }
}

/*
 * Pairs two nullable strings, original and cleaned, with value-based equality.
 */
package ai.evtalix.aircontrol2.util

data class FirmwareConvertData(
    val original: String?,
    val cleaned: String?
)

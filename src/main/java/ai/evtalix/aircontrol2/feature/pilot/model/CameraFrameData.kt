package ai.evtalix.aircontrol2.feature.pilot.model

import dji.v5.manager.interfaces.ICameraStreamManager

/**
 * Represents the data for a single frame captured from a DJI aircraft camera stream.
 *
 * This data class holds the raw byte array of the frame and associated metadata such as
 * its dimensions (width, height), format, and offset/length within the byte array.
 * Instances of this class are created by listeners attached to DJI camera streams (e.g., in
 * AircraftCameraCapture) and passed to components responsible for
 * further processing, encoding, or display.
 *
 * @property frameData The raw byte array containing the image data for the frame.
 *                     Note: The specific content and ordering of bytes depend on the `format`.
 * @property offset The starting offset within [frameData] if the data does not start at index 0.
 *                  Typically 0.
 * @property length The number of bytes in [frameData] that constitute the frame, starting from [offset].
 *                  Often `frameData.size`.
 * @property width The width of the frame in pixels.
 * @property height The height of the frame in pixels.
 * @property format The format of the pixel data in [frameData] (e.g., RGBA_8888, NV21),
 *                  provided by DJI's SDK.
 */
data class CameraFrameData(
    val frameData: ByteArray,
    val offset: Int,
    val length: Int,
    val width: Int,
    val height: Int,
    val format: ICameraStreamManager.FrameFormat
) {
    /**
     * Overridden because data-class equality on a ByteArray compares references; this compares
     * pixel contents instead.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CameraFrameData

        if (!frameData.contentEquals(other.frameData)) return false
        if (offset != other.offset) return false
        if (length != other.length) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (format != other.format) return false

        return true
    }

    /**
     * Kept consistent with equals by hashing array contents; each call walks the whole frame, so
     * large frames make this costly in hashed collections.
     */
    override fun hashCode(): Int {
        var result = frameData.contentHashCode()
        result = 31 * result + offset
        result = 31 * result + length
        result = 31 * result + width
        result = 31 * result + height
        result = 31 * result + format.hashCode()
        return result
    }
}

/*
 * Suspending encode returns the output path or null, and cancel stops it.
 */
package ai.evtalix.aircontrol2.util.audio.encoders

interface IEncoder {
    suspend fun encode(encoderData: EncoderData): String?
    fun cancel()
}

/*
 * Ordered steps of a text-to-speech job, plus idle and error states.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.tts.repository.model

enum class TextToSpeechStep {
    NONE, GETTING, BASE64_DECODE, MP3_DECODE, ENCODE, UPLOADING, ERROR
}

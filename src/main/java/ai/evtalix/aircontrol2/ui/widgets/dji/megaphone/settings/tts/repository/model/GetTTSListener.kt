/*
 * Contract for receiving progress updates as a text-to-speech request moves through steps.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.tts.repository.model

interface GetTTSListener {
    fun onUpdate(step: TextToSpeechStep)
}

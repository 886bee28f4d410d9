/*
 * Holds the upload percentage and the current text-to-speech step; defaults are zero and NONE.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.tts.model

import ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.tts.repository.model.TextToSpeechStep

data class TTSProgressState(
    val uploadProgress: Int = 0,
    val state: TextToSpeechStep = TextToSpeechStep.NONE
)

/*
 * Pairs the current transformation stage with an integer progress value for one import update.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.import_dialog.model

data class ImportAudioUpdate(val step: AudioTransformStep, val progress: Int)

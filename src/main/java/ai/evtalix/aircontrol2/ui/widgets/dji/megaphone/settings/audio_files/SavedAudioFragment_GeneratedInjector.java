/*
 * Lets the Hilt component inject dependencies into a SavedAudioFragment instance.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.audio_files;

public interface SavedAudioFragment_GeneratedInjector {
  void injectSavedAudioFragment(SavedAudioFragment savedAudioFragment);
}

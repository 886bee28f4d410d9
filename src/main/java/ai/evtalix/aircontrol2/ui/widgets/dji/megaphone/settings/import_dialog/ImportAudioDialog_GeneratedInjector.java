/*
 * Lets the Hilt component inject dependencies into an ImportAudioDialog instance.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.import_dialog;

public interface ImportAudioDialog_GeneratedInjector {
  void injectImportAudioDialog(ImportAudioDialog importAudioDialog);
}

/*
 * Declares the method through which Hilt injects dependencies into a DJIActionModal.
 */
package ai.evtalix.aircontrol2.feature.dji_settings.view.controls.modal;

public interface DJIActionModal_GeneratedInjector {
  void injectDJIActionModal(DJIActionModal djiActionModal);
}

package ai.evtalix.aircontrol2.feature.map.tabs.laanc.phone;

/**
 * Declares the method through which Hilt injects dependencies into LaancPhoneConfirmDialog.
 */
public interface LaancPhoneConfirmDialog_GeneratedInjector {
  void injectLaancPhoneConfirmDialog(LaancPhoneConfirmDialog laancPhoneConfirmDialog);
}

/*
 * Hilt calls this interface's method to inject MegaphoneTTSFragment's dependencies.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.megaphone.settings.tts;

public interface MegaphoneTTSFragment_GeneratedInjector {
  void injectMegaphoneTTSFragment(MegaphoneTTSFragment megaphoneTTSFragment);
}

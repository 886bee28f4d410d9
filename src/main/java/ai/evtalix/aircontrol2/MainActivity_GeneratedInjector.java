package ai.evtalix.aircontrol2;

public interface MainActivity_GeneratedInjector {
  /**
   * Called once per activity instance, from Hilt_MainActivity's context-available listener.
   */
  void injectMainActivity(MainActivity mainActivity);
}

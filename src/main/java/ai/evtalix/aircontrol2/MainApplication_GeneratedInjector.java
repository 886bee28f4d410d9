package ai.evtalix.aircontrol2;

public interface MainApplication_GeneratedInjector {
  /**
   * Called once, from Hilt_MainApplication.onCreate, before the application's own onCreate runs.
   */
  void injectMainApplication(MainApplication mainApplication);
}

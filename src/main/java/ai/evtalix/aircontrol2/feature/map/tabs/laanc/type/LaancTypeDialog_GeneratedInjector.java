/*
 * Declares one method that takes a LaancTypeDialog so its dependencies can be injected.
 */
package ai.evtalix.aircontrol2.feature.map.tabs.laanc.type;

public interface LaancTypeDialog_GeneratedInjector {
  void injectLaancTypeDialog(LaancTypeDialog laancTypeDialog);
}

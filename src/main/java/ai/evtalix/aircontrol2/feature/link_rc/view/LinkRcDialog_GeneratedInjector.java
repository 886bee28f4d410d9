/*
 * Declares the Dagger hook that injects the fields of a LinkRcDialog.
 */
package ai.evtalix.aircontrol2.feature.link_rc.view;

public interface LinkRcDialog_GeneratedInjector {
  void injectLinkRcDialog(LinkRcDialog linkRcDialog);
}

/*
 * Lets the dependency graph inject members into an AccountSelectorFragment instance.
 */
package ai.evtalix.aircontrol2.feature.selector;

public interface AccountSelectorFragment_GeneratedInjector {
  void injectAccountSelectorFragment(AccountSelectorFragment accountSelectorFragment);
}

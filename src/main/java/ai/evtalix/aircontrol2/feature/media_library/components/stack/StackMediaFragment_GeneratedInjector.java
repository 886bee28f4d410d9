/*
 * Declares the one method Hilt's component implements to inject a StackMediaFragment.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.stack;

public interface StackMediaFragment_GeneratedInjector {
  void injectStackMediaFragment(StackMediaFragment stackMediaFragment);
}

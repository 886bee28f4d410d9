/*
 * A component implementing this interface receives SearchFragment instances through its one method
 * to inject them.
 */
package ai.evtalix.aircontrol2.feature.search;

/**
 * Injector for {@link ai.evtalix.aircontrol2.feature.search.SearchFragment}.
 */
public interface SearchFragment_GeneratedInjector {
  void injectSearchFragment(SearchFragment searchFragment);
}

/*
 * Suspending wrapper that hands off entirely to setupAdvisoryStateObserver on the fragment.
 */
package ai.evtalix.aircontrol2.feature.map

internal suspend fun AirspaceMapFragment.observeAdvisoryState() { setupAdvisoryStateObserver() }

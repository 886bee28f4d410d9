/*
 * Suspending wrapper that hands off entirely to setupBookmarkIndicatorObserver on the fragment.
 */
package ai.evtalix.aircontrol2.feature.map

internal suspend fun AirspaceMapFragment.observeBookmarkIndicator() { setupBookmarkIndicatorObserver() }

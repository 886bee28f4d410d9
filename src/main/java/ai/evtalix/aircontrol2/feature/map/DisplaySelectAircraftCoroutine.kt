/*
 * Suspending wrapper that calls displayLinkRcFragment on the receiving map fragment.
 */
package ai.evtalix.aircontrol2.feature.map

internal suspend inline fun AirspaceMapFragment.displaySelectAircraftCoroutine() {
    displayLinkRcFragment()
}

/*
 * Collects requested LAANC areas into a collector that updates this fragment's requested polygon.
 */
package ai.evtalix.aircontrol2.feature.map

suspend fun AirspaceMapFragment.collectRequestedLaancArea() {
    viewModel.requestedLaancArea.collect(RequestedLaancAreaCollector(this))
}

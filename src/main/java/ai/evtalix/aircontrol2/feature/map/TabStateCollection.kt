/*
 * Collects tab state changes into a TabStateCollector bound to this fragment.
 */
package ai.evtalix.aircontrol2.feature.map

suspend fun AirspaceMapFragment.collectTabState() {
    viewModel.tabState.collect(TabStateCollector(this))
}

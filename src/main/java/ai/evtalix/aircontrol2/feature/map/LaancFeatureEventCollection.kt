/*
 * Collects the view model's LAANC feature events into a collector bound to this fragment.
 */
package ai.evtalix.aircontrol2.feature.map

suspend fun AirspaceMapFragment.collectLaancFeatureEvents() {
    viewModel.fetchLaancFeaturesEvent.collect(LaancFeatureEventCollector(this))
}

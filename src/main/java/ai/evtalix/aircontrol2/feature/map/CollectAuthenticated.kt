/*
 * Suspends while feeding the view model's authenticated flow into an AuthenticatedCollector bound
 * to this fragment.
 */
package ai.evtalix.aircontrol2.feature.map

suspend fun AirspaceMapFragment.collectAuthenticated() {
    viewModel.authenticated.collect(
        AuthenticatedCollector(this)
    )
}

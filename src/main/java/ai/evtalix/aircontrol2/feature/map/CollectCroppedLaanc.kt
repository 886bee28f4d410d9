/*
 * Suspends while passing each cropped LAANC polygon list to a CroppedLaancCollector for this
 * fragment.
 */
package ai.evtalix.aircontrol2.feature.map

suspend fun AirspaceMapFragment.collectCroppedLaanc() {
    viewModel.croppedLaancPolygon.collect(
        CroppedLaancCollector(this)
    )
}

package ai.evtalix.aircontrol2.feature.map

/**
 * Feeds each emitted camera location into the fragment's collector, suspending while collecting.
 */
internal suspend fun AirspaceMapFragment.collectCameraLocation() {
    mapViewModel.cameraLocation.collect(cameraLocationCollector)
}

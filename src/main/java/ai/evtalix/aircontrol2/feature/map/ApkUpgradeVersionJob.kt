/*
 * Feeds the upgrade version flow into apkUpgradeVersionCollector while the coroutine is suspended
 * here.
 */
package ai.evtalix.aircontrol2.feature.map

internal suspend fun AirspaceMapFragment.collectApkUpgradeVersion() {
    viewModel.apkUpgradeVersion.collect(apkUpgradeVersionCollector)
}

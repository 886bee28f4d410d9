/*
 * Suspending entry point that queues the indicator options through addAppIndicatorActionToQueue on
 * the fragment.
 */
package ai.evtalix.aircontrol2.feature.map

import ai.evtalix.aircontrol2.feature.map.model.AppIndicatorOptions

internal suspend inline fun AirspaceMapFragment.setAppIndicatorAction(indicator: AppIndicatorOptions) {
    addAppIndicatorActionToQueue(indicator)
}

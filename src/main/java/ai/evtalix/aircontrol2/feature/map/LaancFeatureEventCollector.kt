/*
 * Forwards each not-yet-handled list of points from single-event emissions to the fragment's
 * requestLaancFeatures; null events and already handled events are skipped.
 */
package ai.evtalix.aircontrol2.feature.map

import ai.evtalix.aircontrol2.architecuture.navigation.SingleEvent

import com.mapbox.geojson.Point

import kotlinx.coroutines.flow.FlowCollector

class LaancFeatureEventCollector(private val fragment: AirspaceMapFragment) :
    FlowCollector<SingleEvent<List<Point>>?> {

    override suspend fun emit(value: SingleEvent<List<Point>>?) {
        value?.getContentIfNotHandled()?.let { fragment.requestLaancFeatures(it) }
    }
}

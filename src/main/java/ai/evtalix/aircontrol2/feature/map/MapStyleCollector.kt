/*
 * Reloads the map style JSON whenever non-null modified LAANC data arrives. Once the new style has
 * loaded, it restores the user location and layers.
 */
package ai.evtalix.aircontrol2.feature.map

import ai.evtalix.aircontrol2.feature.map.tabs.laanc.model.ModifiedLaancData
import kotlinx.coroutines.flow.FlowCollector

class MapStyleCollector(
    private val fragment: AirspaceMapFragment
) : FlowCollector<ModifiedLaancData?> {
    override suspend fun emit(modifiedLaancData: ModifiedLaancData?) {
        if (modifiedLaancData == null) return

        // If the style spec is still null, nothing is reloaded.
        fragment.mapViewModel.mapboxStyleSpec.value?.let { styleSpec ->
            fragment.mapView.getMapboxMap().loadStyleJson(styleSpec) {
                fragment.setupUserLocationOnMap()
                fragment.reloadLayers()
            }
        }
    }
}

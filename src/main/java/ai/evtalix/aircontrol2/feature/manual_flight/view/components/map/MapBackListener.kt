/*
 * Callback through which the map fragment reports a back request to its host.
 */
package ai.evtalix.aircontrol2.feature.manual_flight.view.components.map

interface MapBackListener {
    fun onBack()
}

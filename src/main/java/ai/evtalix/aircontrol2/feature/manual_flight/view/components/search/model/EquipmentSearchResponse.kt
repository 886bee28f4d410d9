/*
 * Models the three outcomes of an equipment search: loading, error, or success carrying the found
 * FieldItem list.
 */
package ai.evtalix.aircontrol2.feature.manual_flight.view.components.search.model

import ai.evtalix.aircontrol2.feature.manual_flight.model.FieldItem

sealed class EquipmentSearchResponse {
    object Loading: EquipmentSearchResponse()
    object Error: EquipmentSearchResponse()
    data class Success(val list: List<FieldItem>): EquipmentSearchResponse()
}

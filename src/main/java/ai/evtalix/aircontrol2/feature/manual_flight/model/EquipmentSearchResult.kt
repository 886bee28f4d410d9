/*
 * Pairs a found field item with the field item type that was searched for.
 */
package ai.evtalix.aircontrol2.feature.manual_flight.model

data class EquipmentSearchResult(
    val searchType: FieldItemType,
    val fieldItem: FieldItem
)

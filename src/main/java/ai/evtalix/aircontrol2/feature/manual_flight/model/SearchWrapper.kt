/*
 * Pairs a field item type with the selected item, which may be null.
 */
package ai.evtalix.aircontrol2.feature.manual_flight.model

data class SearchWrapper(val type: FieldItemType, val fieldItem: FieldItem?)

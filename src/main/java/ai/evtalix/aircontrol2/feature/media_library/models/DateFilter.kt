/*
 * Sort-order choices for media by date, each carrying its display label.
 */
package ai.evtalix.aircontrol2.feature.media_library.models

enum class DateFilter(val value: String) {
    OLD_NEW("Old-New"),
    NEW_OLD("New-Old"),
}

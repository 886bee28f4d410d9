/*
 * Selection states: all items, manual selection, or none.
 */
package ai.evtalix.aircontrol2.feature.media_library.models

enum class SelectMode {
    ALL,
    SELECT,
    NONE
}

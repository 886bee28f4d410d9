/*
 * Lists two filter variants, Bar and Sheet, for callers to choose between.
 */
package ai.evtalix.aircontrol2.feature.mission.components

enum class FilterType {
    Bar, Sheet
}

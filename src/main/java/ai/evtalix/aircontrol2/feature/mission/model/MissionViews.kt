/*
 * Names the four mission screens: detail, create, edit and list.
 */
package ai.evtalix.aircontrol2.feature.mission.model

enum class MissionViews {
    MissionDetailView,
    MissionCreateView,
    MissionEditView,
    MissionListView
}

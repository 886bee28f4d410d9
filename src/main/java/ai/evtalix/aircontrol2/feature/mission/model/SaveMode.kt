/*
 * Tells whether a save creates a new mission or edits one.
 */
package ai.evtalix.aircontrol2.feature.mission.model

enum class SaveMode {
    Create,
    Edit
}

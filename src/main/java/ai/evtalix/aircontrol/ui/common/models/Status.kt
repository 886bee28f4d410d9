/*
 * Lists status levels, each with a display name and numeric level.
 */
package ai.evtalix.aircontrol.ui.common.models

enum class Status(val displayName: String, level: Int) {
    INFO("Info", 0),
    GOOD("Good", 1),
    WARNING("Warning", 2),
    CAUTION("Caution", 3)
}

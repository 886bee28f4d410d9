/*
 * Enumerates workflow sections, each with a display label and lowercase key; kotlinx serialization
 * encodes the constant name, not key.
 */
package ai.evtalix.aircontrol2.models.workflow

import kotlinx.serialization.Serializable

@Serializable
enum class WorkflowSection(val displayName: String, val key: String) {
    APPROVAL("Approval", "approval"),
    PRE_FLIGHT("Pre-Flight", "pre_flight"),
    POST_FLIGHT("Post-Flight", "post_flight")
}

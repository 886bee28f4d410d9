/*
 * Holds an authentication flag and a nullable profile, set independently.
 */
package ai.evtalix.aircontrol2.models

import ai.evtalix.aircontrol2.services.api.login.model.EvtalixProfile

data class Authentication(
    val isAuthenticated: Boolean,
    val profile: EvtalixProfile?
)

/*
 * Groups four optional texts, and every field is nullable, so readers must handle each one being
 * absent.
 */
package ai.evtalix.aircontrol2.services.api.laanc.model

data class LaancOverview(
        val sub: String?,
        val title: String?,
        val message: String?,
        val short_message: String?
)

/*
 * Contract exposing a name, a command and whitelisted application strings.
 */
package ai.evtalix.aircontrol2.managers.whitelist

interface WhitelistManager {
    val whitelistedApplications: List<String>
    val name: String
    val command: String
}

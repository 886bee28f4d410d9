package ai.evtalix.aircontrol2.managers.whitelist

import ai.evtalix.aircontrol2.BuildConfig

/**
 * Asks for this application to be whitelisted: one command naming its package, sent as the extra
 * [command] of a broadcast whose action is [name].
 */
class WhitelistManagerImp : WhitelistManager {
    override val whitelistedApplications: List<String> = listOf(BuildConfig.APPLICATION_ID)
    override val name: String = "${BuildConfig.APPLICATION_ID}.WHITELIST"
    override val command: String = "command"
}

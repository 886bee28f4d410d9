/*
 * Holds a total, the succeeded and failed LAANC counts, and a version number.
 */
package ai.evtalix.aircontrol2.services.api.laanc.model

data class EvtalixLaancRequestMeta(
    val total: Int,
    val succeed_laanc_count: Int,
    val failed_laanc_count: Int,
    val version: Int
)

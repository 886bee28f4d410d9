package ai.evtalix.aircontrol2.services.api.advisories.model

/**
 * One detail row; value type varies, so advisories hold EvtalixDetail<*>.
 */
data class EvtalixDetail<out T>(
    val type: EvtalixDetailType,
    val key: String,
    val value: T
)

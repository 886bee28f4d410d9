/*
 * Pairs main and secondary camera component indexes; either may be null.
 */
package ai.evtalix.aircontrol2.managers.model

import dji.sdk.keyvalue.value.common.ComponentIndexType

data class CameraComponent(
    val main: ComponentIndexType?,
    val secondary: ComponentIndexType?,
)

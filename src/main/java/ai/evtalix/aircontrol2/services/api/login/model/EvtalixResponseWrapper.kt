/*
 * Generic response envelope: code, success flag, nullable payload, and page metadata that defaults
 * to null.
 */
package ai.evtalix.aircontrol2.services.api.login.model

import ai.evtalix.aircontrol2.util.common.models.EvtalixPageMetaDto

data class EvtalixResponseWrapper<out T> (
    val code: Int,
    val success: Boolean,
    val data: T?,
    val meta: EvtalixPageMetaDto? = null
)

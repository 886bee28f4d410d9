/*
 * Turns a request into a colored map polygon built from its operation. The color comes from
 * ColorUtils, based on the request state.
 */
@file:JvmName("EvtalixLaancRequestDataKt")

package ai.evtalix.aircontrol2.services.api.laanc.model

import ai.evtalix.aircontrol2.feature.map.tabs.laanc.model.GeoPolygon
import ai.evtalix.aircontrol2.util.ColorUtils

import android.content.Context

/**
 * Returns null when ColorUtils gives no background color for the state.
 */
fun EvtalixLaancRequestData.toLaancCroppedPolygon(context: Context): GeoPolygon? {
    var cropPolygon: GeoPolygon? = null

    val cropColor = ColorUtils.getHexColorForAdvisory(
        context,
        state,
        true
    )

    cropColor.backgroundColor?.let {
        // Masking with 0xFFFFFF removes the alpha byte, so an ARGB value of 0x80FF0000 is
        // formatted as #FF0000.
        cropPolygon = GeoPolygon(
            color = String.format("#%06X", 0xFFFFFF and it),
            feature = this@toLaancCroppedPolygon.operation.toFeature()
        )
    }

  return cropPolygon
}

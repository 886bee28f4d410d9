/*
 * Turns a camera PhotoRatio into a Pair of its two ratio terms, such as (3, 2); any constant not
 * listed gives (16, 9).
 */
package ai.evtalix.aircontrol2.util.ext

import dji.sdk.keyvalue.value.camera.PhotoRatio

fun PhotoRatio.toAspectRatio(): Pair<Int, Int> {
    return when (this) {
        PhotoRatio.RATIO_18COLON9 -> Pair(18, 9)
        PhotoRatio.RATIO_3COLON2 -> Pair(3, 2)
        PhotoRatio.RATIO_4COLON3 -> Pair(4, 3)
        PhotoRatio.RATIO_5COLON4 -> Pair(5, 4)
        PhotoRatio.RATIO_SQUARE -> Pair(1, 1)
        else -> Pair(16, 9) // default to 16:9 if unknown
    }
}

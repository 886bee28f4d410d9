// Stands in for DJI MSDK v5's dji.v5.et key-making extensions (DJIKeyInfoEt in the served jar, an API shell):
// they make keys through KeyTools.
package dji.v5.et

import dji.sdk.keyvalue.key.DJIActionKeyInfo
import dji.sdk.keyvalue.key.DJIKey
import dji.sdk.keyvalue.key.DJIKeyInfo
import dji.sdk.keyvalue.key.KeyTools
import dji.sdk.keyvalue.value.common.CameraLensType
import dji.sdk.keyvalue.value.common.ComponentIndexType

fun <T> DJIKeyInfo<T>.create(): DJIKey<T> = KeyTools.createKey(this)

fun <T> DJIKeyInfo<T>.create(index: ComponentIndexType): DJIKey<T> = KeyTools.createKey(this, index)

fun <T> DJIKeyInfo<T>.createCamera(
    index: ComponentIndexType = ComponentIndexType.LEFT_OR_MAIN,
    lensType: CameraLensType = CameraLensType.CAMERA_LENS_DEFAULT
): DJIKey<T> = KeyTools.createCameraKey(this, index, lensType)

fun <T, R> DJIActionKeyInfo<T, R>.create(): DJIKey.ActionKey<T, R> = KeyTools.createKey(this)

fun <T, R> DJIActionKeyInfo<T, R>.createCamera(
    index: ComponentIndexType = ComponentIndexType.LEFT_OR_MAIN,
    lensType: CameraLensType = CameraLensType.CAMERA_LENS_DEFAULT
): DJIKey.ActionKey<T, R> = KeyTools.createCameraKey(this, index, lensType)

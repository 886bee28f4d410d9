package ai.evtalix.aircontrol2.util.ext

import dji.sdk.keyvalue.value.camera.PhotoRatio
import dji.sdk.keyvalue.value.camera.VideoFileFormat

// Readable names of the camera's ratio and video format, as the camera settings screens show them.

/** e.g. RATIO_4COLON3 gives "4:3". */
fun PhotoRatio.toReadableString(): String = name.removePrefix("RATIO_").replace("COLON", ":").replace('_', ' ')

/** e.g. UNKNOWN gives "UNKNOWN". */
fun VideoFileFormat.toReadableString(): String = name.replace('_', ' ')

package ai.evtalix.aircontrol2.util.ext

import dji.sdk.keyvalue.value.camera.PhotoFileFormat

/**
 * The format's name with underscores as spaces, e.g. RADIOMETRIC_JPEG gives "RADIOMETRIC JPEG".
 */
fun PhotoFileFormat.clean(): String = name.replace('_', ' ')

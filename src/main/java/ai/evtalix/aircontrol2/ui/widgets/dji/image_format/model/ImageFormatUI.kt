/*
 * Pairs a photo file format with whether it is currently selected.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.image_format.model

import dji.sdk.keyvalue.value.camera.PhotoFileFormat

data class ImageFormatUI(val format: PhotoFileFormat, val selected: Boolean)

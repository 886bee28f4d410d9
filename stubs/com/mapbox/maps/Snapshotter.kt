// Stands in for the Mapbox Maps SDK's Snapshotter (not served here). No renderer is rebuilt: a snapshot is
// a bitmap of the asked size filled with the style's background, a plain placeholder image.
package com.mapbox.maps

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color

class MapSnapshotOptions private constructor(val size: Size, val resourceOptions: ResourceOptions?) {
    class Builder {
        private var size = Size(512f, 512f)
        private var resourceOptions: ResourceOptions? = null
        fun size(size: Size) = apply { this.size = size }
        fun resourceOptions(resourceOptions: ResourceOptions) = apply { this.resourceOptions = resourceOptions }
        fun build() = MapSnapshotOptions(size, resourceOptions)
    }
}

class MapSnapshotInterface internal constructor(internal val image: Bitmap)

fun MapSnapshotInterface.bitmap(): Bitmap? = image

class Snapshotter(context: Context, private val options: MapSnapshotOptions) {
    var camera: CameraOptions? = null
        private set
    var styleURI: String? = null
        private set

    fun setCamera(cameraOptions: CameraOptions) {
        camera = cameraOptions
    }

    fun setStyleUri(uri: String?) {
        styleURI = uri
    }

    /** Answers null when no style was set, as nothing can be drawn then. */
    fun start(callback: (MapSnapshotInterface?) -> Unit) {
        if (styleURI.isNullOrBlank()) {
            callback(null)
            return
        }
        val bitmap = Bitmap.createBitmap(
            options.size.width.toInt().coerceAtLeast(1),
            options.size.height.toInt().coerceAtLeast(1),
            Bitmap.Config.ARGB_8888
        )
        bitmap.eraseColor(Color.rgb(0xE8, 0xE4, 0xD8))
        callback(MapSnapshotInterface(bitmap))
    }
}

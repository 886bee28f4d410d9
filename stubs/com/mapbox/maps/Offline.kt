// Stands in for the Mapbox Maps SDK's offline types (OfflineManager, style packs, tileset descriptors,
// resource options; not served here). No server is reached: a style pack load records the style the app
// asks for and reports it complete.
package com.mapbox.maps

import android.content.Context
import com.mapbox.bindgen.Expected
import com.mapbox.common.Cancelable
import com.mapbox.common.TilesetDescriptor
import java.util.concurrent.ConcurrentHashMap

class ResourceOptions private constructor(val accessToken: String) {
    class Builder {
        private var accessToken = ""
        fun accessToken(accessToken: String) = apply { this.accessToken = accessToken }
        fun build() = ResourceOptions(accessToken)
    }
}

class MapInitOptions {
    companion object {
        /** The token comes from the app's `mapbox_access_token` string, as the SDK reads it. */
        fun getDefaultResourceOptions(context: Context): ResourceOptions {
            val id = context.resources.getIdentifier("mapbox_access_token", "string", context.packageName)
            return ResourceOptions.Builder().accessToken(if (id != 0) context.getString(id) else "").build()
        }
    }
}

enum class GlyphsRasterizationMode { IDEOGRAPHS_RASTERIZED_LOCALLY }

class StylePackLoadOptions private constructor(val glyphsRasterizationMode: GlyphsRasterizationMode?) {
    class Builder {
        private var mode: GlyphsRasterizationMode? = null
        fun glyphsRasterizationMode(mode: GlyphsRasterizationMode) = apply { this.mode = mode }
        fun build() = StylePackLoadOptions(mode)
    }
}

class StylePack(val styleURI: String, val glyphsRasterizationMode: GlyphsRasterizationMode?)

class StylePackError(val message: String)

class StylePackLoadProgress(val completedResourceCount: Long, val requiredResourceCount: Long)

class TilesetDescriptorOptions private constructor(val styleURI: String, val minZoom: Byte, val maxZoom: Byte) {
    class Builder {
        private var styleURI = ""
        private var minZoom: Byte = 0
        private var maxZoom: Byte = 16
        fun styleURI(styleURI: String) = apply { this.styleURI = styleURI }
        fun minZoom(minZoom: Byte) = apply { this.minZoom = minZoom }
        fun maxZoom(maxZoom: Byte) = apply { this.maxZoom = maxZoom }
        fun build() = TilesetDescriptorOptions(styleURI, minZoom, maxZoom)
    }
}

class OfflineManager(val resourceOptions: ResourceOptions) {

    fun loadStylePack(
        styleURI: String,
        loadOptions: StylePackLoadOptions,
        onProgress: (StylePackLoadProgress) -> Unit,
        callback: (Expected<StylePackError, StylePack>) -> Unit
    ): Cancelable {
        if (styleURI.isBlank()) {
            callback(Expected.error(StylePackError("Empty style URI")))
        } else {
            onProgress(StylePackLoadProgress(1, 1))
            val pack = StylePack(styleURI, loadOptions.glyphsRasterizationMode)
            stylePacks[styleURI] = pack
            callback(Expected.value(pack))
        }
        return Cancelable { }
    }

    fun createTilesetDescriptor(options: TilesetDescriptorOptions) =
        TilesetDescriptor(options.styleURI, options.minZoom, options.maxZoom)

    companion object {
        /** The style packs loaded so far, by style URI, shared as the SDK's disk cache is. */
        val stylePacks = ConcurrentHashMap<String, StylePack>()
    }
}

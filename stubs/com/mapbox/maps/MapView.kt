// Stands in for the Mapbox Maps SDK's MapView (not served here): a plain view group whose first child is
// the (blank) map surface. It holds the MapboxMap and the plugins, tells the map its size, and turns
// touches into the SDK's gestures: a tap goes to the point-annotation click listeners and then to the map
// click listeners; a press on a draggable point annotation followed by moves drags it.
package com.mapbox.maps

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.SurfaceView
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.mapbox.maps.plugin.annotation.AnnotationPlugin
import com.mapbox.maps.plugin.annotation.generated.PointAnnotation
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.attribution.AttributionPlugin
import com.mapbox.maps.plugin.compass.CompassPlugin
import com.mapbox.maps.plugin.gestures.GesturesPlugin
import com.mapbox.maps.plugin.locationcomponent.LocationComponentPlugin
import com.mapbox.maps.plugin.logo.LogoPlugin
import kotlin.math.abs

class MapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mapboxMap = MapboxMap()

    internal val annotationPlugin = AnnotationPlugin(mapboxMap)
    internal val locationPlugin = LocationComponentPlugin()
    internal val gesturesPlugin = GesturesPlugin()
    internal val compassPlugin = CompassPlugin()
    internal val logoPlugin = LogoPlugin()
    internal val attributionPlugin = AttributionPlugin()

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var dragged: Pair<PointAnnotationManager, PointAnnotation>? = null
    private var dragging = false

    init {
        addView(SurfaceView(context), LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun getMapboxMap(): MapboxMap = mapboxMap

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mapboxMap.width = w
        mapboxMap.height = h
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val pixel = ScreenCoordinate(event.x.toDouble(), event.y.toDouble())
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                dragged = annotationPlugin.draggableAt(pixel)
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> dragged?.let { (manager, annotation) ->
                if (!dragging && abs(event.x - downX) + abs(event.y - downY) < touchSlop) return true
                if (!dragging) {
                    dragging = true
                    manager.dragStarted(annotation)
                }
                annotation.point = mapboxMap.coordinateForPixel(pixel)
                manager.dragged(annotation)
            }
            MotionEvent.ACTION_UP -> {
                val drag = dragged
                if (dragging && drag != null) {
                    drag.first.dragFinished(drag.second)
                } else if (abs(event.x - downX) + abs(event.y - downY) < touchSlop) {
                    if (!annotationPlugin.onClick(pixel)) mapboxMap.onMapClick(pixel)
                    performClick()
                }
                dragged = null
                dragging = false
            }
            MotionEvent.ACTION_CANCEL -> {
                dragged = null
                dragging = false
            }
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()
}

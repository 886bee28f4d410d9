/*
 * Small Android helpers: screen density, dialog width as a share of the screen, Location to DJI
 * coordinates, the screen box covering a set of map points, coroutines cancelled on lifecycle
 * pause, conversions to feet, a block that runs only when all values are non-null, and LiveData
 * updates that pick direct or posted delivery by thread.
 */
@file:JvmName("ExtensionsKt")

package ai.evtalix.aircontrol2.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.location.Location
import android.os.Looper
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.ScreenBox
import com.mapbox.turf.TurfMeasurement
import dji.sdk.keyvalue.value.common.LocationCoordinate2D
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun Context.density(): Float {
    return resources.displayMetrics.density
}

fun DialogFragment.setWidthPercent(percentage: Int, height: Int = ViewGroup.LayoutParams.MATCH_PARENT) {
    val percent = percentage.toFloat() / 100
    // Uses the system display metrics rather than the dialog's context; a 1080-pixel-wide screen
    // at 80 percent gives 864 pixels.
    val dm = Resources.getSystem().displayMetrics
    val rect = dm.run { Rect(0, 0, widthPixels, heightPixels) }
    val percentWidth = rect.width() * percent
    // Does nothing if the dialog or its window is null.
    dialog?.window?.setLayout(percentWidth.toInt(), height)
}

fun Location.toLocationCoordinate2D(): LocationCoordinate2D {
    val coord = LocationCoordinate2D()
    coord.latitude = latitude
    coord.longitude = longitude
    return coord
}

fun List<Point>.toScreenBox(mapboxMap: MapboxMap): ScreenBox {
    // The bounding box array is ordered west, south, east, north.
    val bbox = TurfMeasurement.bbox(LineString.fromLngLats(this))
    val west = bbox[0]
    val south = bbox[1]
    val east = bbox[2]
    val north = bbox[3]
    // Screen y grows downward, so the north-west corner maps to the top-left pixel and the
    // south-east corner to the bottom-right.
    val topLeft = mapboxMap.pixelForCoordinate(Point.fromLngLat(west, north))
    val bottomRight = mapboxMap.pixelForCoordinate(Point.fromLngLat(east, south))
    return ScreenBox(topLeft, bottomRight)
}

fun isUiThread(): Boolean {
    return Looper.getMainLooper().isCurrentThread
}

fun CoroutineScope.launchUntilPaused(
    lifecycleOwner: LifecycleOwner,
    block: suspend CoroutineScope.() -> Unit
) {
    // The block starts right away; the observer below only stops it later.
    val job  = launch(
        block = block
    )

    lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        // The observer fires once: it cancels the job on the first pause and then unregisters
        // itself. Cancellation is cooperative and takes effect at the block's next suspension
        // point.
        override fun onPause(owner: LifecycleOwner) {
            job.cancel()
            lifecycleOwner.lifecycle.removeObserver(this)
        }
    })
}

/**
 * The same, for callers that pass the scope as the first argument.
 */
@JvmName("launchUntilPausedIn")
fun launchUntilPaused(
    scope: CoroutineScope,
    lifecycleOwner: LifecycleOwner,
    block: suspend CoroutineScope.() -> Unit
) = scope.launchUntilPaused(lifecycleOwner, block)

/**
 * Example: 10 metres gives 32.8084 feet.
 */
fun Number.convertMetersToFeet(): Double {
    return when (this) {
        is Double -> this * 3.28084
        is Int -> this * 3.28084
        is Float -> this * 3.28084
        else -> this.toDouble() * 3.28084
    }
}

fun Number.convertKilometersToFeet(): Double {
    // Example: 2 kilometres gives 6561.68 feet.
    return when (this) {
        is Double -> this * 3280.84
        is Int -> this * 3280.84
        is Float -> this * 3280.84
        else -> this.toDouble() * 3280.84
    }
}

inline fun <T : Any> ifLet(vararg elements: T?, closure: (List<T>) -> Unit) {
    // If any argument is null, the closure never runs; otherwise it receives all values in
    // argument order.
    if (elements.all { it != null }) {
        closure(elements.filterNotNull())
    }
}

fun <T> MutableLiveData<T>.toValue(value: T) {
    // On the main thread the value is set at once; from other threads postValue delivers it later,
    // and if several values are posted before delivery, only the last one is kept.
    if (isUiThread()) {
        this.value = value
    } else {
        postValue(value)
    }
}

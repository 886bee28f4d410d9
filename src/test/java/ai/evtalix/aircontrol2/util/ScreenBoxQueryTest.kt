/*
 * Checks that the screen box built by toScreenBox from four map corners limits a rendered-feature
 * query to the features under those corners. An 800×600 MapView loads an inline style with one
 * GeoJSON fill layer of two small squares, each tagged with a ceiling. The camera is centred on
 * the first square, the corners are boxed on screen, and the query on that layer must return only
 * the first square's ceiling.
 */
package ai.evtalix.aircontrol2.util

import android.os.Looper
import android.view.View.MeasureSpec
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.RenderedQueryGeometry
import com.mapbox.maps.RenderedQueryOptions
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The LAANC area's corners, boxed on screen by the app's toScreenBox, select the airspace under the area only. */
@RunWith(RobolectricTestRunner::class)
class ScreenBoxQueryTest {

    /**
     * A square 0.002° on a side, centred on the given point. Its ring repeats the first corner at
     * the end, as GeoJSON polygons require.
     */
    private fun square(lng: Double, lat: Double, ceiling: Int) = """
        {"type":"Feature","properties":{"CEILING":$ceiling},"geometry":{"type":"Polygon","coordinates":[[
        [${lng - 0.001},${lat - 0.001}],[${lng + 0.001},${lat - 0.001}],[${lng + 0.001},${lat + 0.001}],
        [${lng - 0.001},${lat + 0.001}],[${lng - 0.001},${lat - 0.001}]]]}}"""

    @Test
    fun areaBoxQueriesTheAirspaceUnderTheArea() {
        val mapView = MapView(RuntimeEnvironment.getApplication())
        // Measuring and laying out gives the map a size, which is needed to project geographic
        // points to screen pixels.
        mapView.measure(MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(600, MeasureSpec.EXACTLY))
        mapView.layout(0, 0, 800, 600)
        val map = mapView.getMapboxMap()
        // The two squares sit 0.0127° apart in longitude, with ceilings of 200 and 400.
        map.loadStyleJson("""{"version":8,"sources":{"uasfm":{"type":"geojson","data":{"type":"FeatureCollection",
            "features":[${square(-75.7127, 36.0710, 200)},${square(-75.7000, 36.0710, 400)}]}}},
            "layers":[{"id":"uasfm-airspace","type":"fill","source":"uasfm"}]}""")
        // Lets the style and its source load before the camera is set.
        shadowOf(Looper.getMainLooper()).idle()
        map.setCamera(CameraOptions.Builder().center(Point.fromLngLat(-75.7127, 36.0710)).zoom(14.0).build())

        // The corners reach 0.0025° either side of the centre's longitude and 0.0019° in latitude.
        // That covers the first square's ±0.001° but stops well short of the second square.
        val corners = listOf(
            Point.fromLngLat(-75.7152, 36.0729), Point.fromLngLat(-75.7102, 36.0729),
            Point.fromLngLat(-75.7102, 36.0691), Point.fromLngLat(-75.7152, 36.0691)
        )
        var ceilings: List<Int>? = null
        // The query is limited to the airspace layer, with no filter.
        map.queryRenderedFeatures(
            RenderedQueryGeometry(corners.toScreenBox(map)),
            RenderedQueryOptions(listOf("uasfm-airspace"), null)
        ) { result -> ceilings = result.value?.map { it.feature.getNumberProperty("CEILING").toInt() } }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(200), ceilings)
    }
}

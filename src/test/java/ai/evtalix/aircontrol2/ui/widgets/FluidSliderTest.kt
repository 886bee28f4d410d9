/*
 * Drives FluidSlider with synthetic touch events on a view 432 pixels wide, set to 0..400 in steps
 * of 50 with a ceiling of 200. It checks where a drag settles, what the end-tracking listener
 * reports, and how the ceiling marker animates. The test takes the track to start 16 dp in from
 * each edge and turns a target fraction into an x coordinate on that track.
 */
package ai.evtalix.aircontrol2.ui.widgets

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FluidSliderTest {

    private val slider = FluidSlider(RuntimeEnvironment.getApplication()).apply {
        // As the LAANC flight plan sets it up: 0..400 ft by 50, ceiling 200.
        stepIncrement = 50
        startInt = 0
        endInt = 400
        ceilingInt = 200
        // No window hosts the slider, so it is measured and laid out by hand: exactly 432 px wide,
        // with whatever height it asks for.
        measure(View.MeasureSpec.makeMeasureSpec(432, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        layout(0, 0, 432, measuredHeight)
    }
    /**
     * This is 16 dp in pixels. The track runs from trackStart to 432 minus trackStart.
     */
    private val trackStart = 16 * slider.resources.displayMetrics.density
    private val trackLength = 432 - 2 * trackStart

    private fun drag(toFraction: Float): List<String> {
        val calls = mutableListOf<String>()
        // Setting the listeners again on each drag replaces the previous ones, so the list
        // returned holds only this drag's calls.
        slider.setBeginTrackingListener { calls += "begin" }
        slider.setEndTrackingListener { calls += "end ${slider.position}" }
        val t = SystemClock.uptimeMillis()
        val x = trackStart + toFraction * trackLength
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP)) {
            // All three events share one time and one x, so the drag is a press, a move and a
            // release at the same point. The end listener reads the slider's position at release.
            slider.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 10f, 0))
        }
        return calls
    }

    @Test
    fun dragSettlesOnNearestStepPastTheCeilingAndReportsOnRelease() {
        // 0.37 of 400 is 148, nearest step 150; the ceiling does not stop the thumb.
        assertEquals(listOf("begin", "end 0.375"), drag(0.37f))
        // 0.9 of 400 is 360, and the nearest step is 350, so the position is 350/400 = 0.875.
        assertEquals(listOf("begin", "end 0.875"), drag(0.9f))
        // A fraction of 1.5 lies past the end of the track, and the position is held at 1.0, which
        // is 400.
        assertEquals(listOf("begin", "end 1.0"), drag(1.5f))
    }

    @Test
    fun ceilingMarkerAnimatesToNewCeiling() {
        slider.setAnimCeilingInt(350)
        // The ceiling moves by animation, so the main looper's clock is advanced one second before
        // ceilingInt shows the final 350.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals(350, slider.ceilingInt)
    }
}

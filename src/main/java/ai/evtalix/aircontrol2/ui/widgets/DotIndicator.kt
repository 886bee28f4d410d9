package ai.evtalix.aircontrol2.ui.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

/**
 * A row of page dots: one per page, the current one in the selected colour.
 */
open class DotIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val dotSize = (8 * resources.displayMetrics.density).toInt()
    private var colorDefault = Color.LTGRAY
    private var colorSelected = Color.DKGRAY
    private var currentDot = 0

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    /**
     * Replaces the dots with [count] new ones; the first is current.
     */
    fun addDots(count: Int) {
        removeAllViews()
        currentDot = 0
        repeat(count) {
            addView(View(context).apply {
                background = GradientDrawable().apply { shape = GradientDrawable.OVAL }
            }, LayoutParams(dotSize, dotSize).apply { setMargins(dotSize / 2, 0, dotSize / 2, 0) })
        }
        refreshDots()
    }

    fun setIndicatorColorDefault(color: Int) {
        colorDefault = color
        refreshDots()
    }

    fun setIndicatorColorSelected(color: Int) {
        colorSelected = color
        refreshDots()
    }

    /**
     * Marks dot [index] as current; with [animate] the new dot grows in briefly.
     */
    fun setCurrentDot(index: Int, animate: Boolean) {
        currentDot = index
        refreshDots()
        val dot = getChildAt(index) ?: return
        if (animate) {
            dot.scaleX = 0.5f
            dot.scaleY = 0.5f
            dot.animate().scaleX(1f).scaleY(1f).setDuration(200).start()
        }
    }

    private fun refreshDots() {
        for (i in 0 until childCount) {
            (getChildAt(i).background as GradientDrawable)
                .setColor(if (i == currentDot) colorSelected else colorDefault)
        }
    }
}

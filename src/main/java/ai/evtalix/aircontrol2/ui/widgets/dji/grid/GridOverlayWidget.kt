/*
 * Draws its lines in dispatchDraw, after the children, so they sit on top of whatever the layout
 * holds; changing mode triggers a redraw with the new pattern.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.grid

import ai.evtalix.aircontrol2.databinding.GridOverlayWidgetBinding
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Draws the camera grid over the live view: nothing, the rule-of-thirds lines, or the thirds lines
 * with both diagonals.
 */
class GridOverlayWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    enum class Mode { None, Lines, Diagonals }

    private val binding = GridOverlayWidgetBinding.inflate(LayoutInflater.from(context), this, true)

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        // Alpha 160 out of 255 leaves the white lines partly see-through over the live view.
        alpha = 160
        strokeWidth = 2f
    }

    var mode: Mode = Mode.None
        set(value) {
            field = value
            invalidate()
        }

    init {
        setWillNotDraw(false)
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (mode == Mode.None) return
        val w = width.toFloat()
        val h = height.toFloat()
        // Lines fall at one and two thirds of each side: for a 900 by 600 view, the verticals are
        // at x 300 and 600 and the horizontals at y 200 and 400.
        for (i in 1..2) {
            canvas.drawLine(w * i / 3, 0f, w * i / 3, h, paint)
            canvas.drawLine(0f, h * i / 3, w, h * i / 3, paint)
        }
        if (mode == Mode.Diagonals) {
            // Corner to corner, drawn only in Diagonals mode and on top of the thirds grid.
            canvas.drawLine(0f, 0f, w, h, paint)
            canvas.drawLine(w, 0f, 0f, h, paint)
        }
    }
}

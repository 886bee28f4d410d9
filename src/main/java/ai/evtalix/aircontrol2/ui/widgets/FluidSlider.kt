package ai.evtalix.aircontrol2.ui.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.roundToInt

/**
 * A horizontal slider whose thumb the user drags. [position] is the thumb's place on the track
 * (0..1); the thumb shows the value in [startInt]..[endInt] that it stands for, and a drag settles
 * on a multiple of [stepIncrement]. A marker shows [ceilingInt]: the track is drawn in the start
 * colour up to the ceiling and in the end colour above it.
 */
class FluidSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val thumbRadius = 16 * density
    private val barHeight = 6 * density

    var position = 0f
        set(value) {
            field = value.coerceIn(0f, 1f)
            invalidate()
        }
    var startText: String? = null
        set(value) {
            field = value
            invalidate()
        }
    var endText: String? = null
        set(value) {
            field = value
            invalidate()
        }
    var stepIncrement = 1
    var startInt = 0
    var endInt = 100
    var ceilingInt = 0
        set(value) {
            field = value
            invalidate()
        }

    private var ceilingAnimator: ValueAnimator? = null
    private var beginTrackingListener: () -> Unit = {}
    private var endTrackingListener: () -> Unit = {}

    private val startBarPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.GREEN }
    private val endBarPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.RED }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val markerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        strokeWidth = 2 * density
    }
    private val thumbOutlinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.DKGRAY
        style = Paint.Style.STROKE
        strokeWidth = 2 * density
    }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        textSize = 12 * density
        textAlign = Paint.Align.CENTER
    }

    fun setStartColorBar(color: Int) {
        startBarPaint.color = color
        invalidate()
    }

    fun setEndColorBar(color: Int) {
        endBarPaint.color = color
        invalidate()
    }

    fun setBeginTrackingListener(listener: () -> Unit) {
        beginTrackingListener = listener
    }

    fun setEndTrackingListener(listener: () -> Unit) {
        endTrackingListener = listener
    }

    /**
     * Moves the ceiling marker to [ceiling] over a short animation.
     */
    fun setAnimCeilingInt(ceiling: Int) {
        ceilingAnimator?.cancel()
        ceilingAnimator = ValueAnimator.ofInt(ceilingInt, ceiling).apply {
            duration = 300
            addUpdateListener { ceilingInt = it.animatedValue as Int }
            start()
        }
    }

    /**
     * The value the position stands for, on the nearest step from [startInt] and within the
     * range; e.g. 0..400 by 50 at 0.3 gives 100 (120 is nearer 100 than 150).
     */
    private fun valueAt(fraction: Float): Int {
        val raw = startInt + fraction * (endInt - startInt)
        val step = stepIncrement.coerceAtLeast(1)
        val stepped = startInt + ((raw - startInt) / step).roundToInt() * step
        return stepped.coerceIn(minOf(startInt, endInt), maxOf(startInt, endInt))
    }

    private fun fractionOf(value: Int): Float =
        if (endInt == startInt) 0f else (value - startInt).toFloat() / (endInt - startInt)

    private val trackStart get() = paddingLeft + thumbRadius
    private val trackEnd get() = width - paddingRight - thumbRadius

    private fun xOf(fraction: Float) = trackStart + fraction * (trackEnd - trackStart)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val wanted = (paddingTop + paddingBottom + 2 * thumbRadius + 2 * textPaint.textSize + 8 * density).toInt()
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(wanted, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerY = paddingTop + thumbRadius + textPaint.textSize
        val ceilingX = xOf(fractionOf(ceilingInt).coerceIn(0f, 1f))
        val top = centerY - barHeight / 2
        val bottom = centerY + barHeight / 2
        canvas.drawRect(trackStart, top, ceilingX, bottom, startBarPaint)
        canvas.drawRect(ceilingX, top, trackEnd, bottom, endBarPaint)

        canvas.drawLine(ceilingX, centerY - thumbRadius, ceilingX, centerY + thumbRadius, markerPaint)
        canvas.drawText(ceilingInt.toString(), ceilingX, centerY - thumbRadius - 2 * density, textPaint)

        val textY = centerY + thumbRadius + textPaint.textSize
        startText?.let { canvas.drawText(it, trackStart, textY, textPaint) }
        endText?.let { canvas.drawText(it, trackEnd, textY, textPaint) }

        val thumbX = xOf(position)
        canvas.drawCircle(thumbX, centerY, thumbRadius, thumbPaint)
        canvas.drawCircle(thumbX, centerY, thumbRadius, thumbOutlinePaint)
        canvas.drawText(valueAt(position).toString(), thumbX, centerY - (textPaint.ascent() + textPaint.descent()) / 2, textPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        val fraction = ((event.x - trackStart) / (trackEnd - trackStart)).coerceIn(0f, 1f)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                beginTrackingListener()
                position = fraction
            }
            MotionEvent.ACTION_MOVE -> position = fraction
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // The drag settles on the step it is nearest to before the end is reported.
                position = fractionOf(valueAt(fraction))
                parent?.requestDisallowInterceptTouchEvent(false)
                endTrackingListener()
            }
        }
        return true
    }
}

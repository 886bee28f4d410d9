/*
 * Draws a two-thumb range seekbar whose thumbs carry value labels, relying on IsothermRangeSeekbar
 * for values and positions. Each label is the value plus suffix, drawn below the left thumb and
 * above the right one, and its alignment flips near the view edges so the text stays inside. The
 * touch area around each thumb is widened.
 */
package ai.evtalix.aircontrol2.ui.widgets.dji.thermal_settings.isotherm_range

import ai.evtalix.aircontrol.R

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import dji.v5.ux.core.ui.component.IsothermRangeSeekbar

class PaletteRangeSeekbar(
    context: Context,
    attrs: AttributeSet? = null
) : IsothermRangeSeekbar(
    context,
    attrs
) {
    //region Fields and Properties
    var zoomMultiple: Double = 1.0
    var suffix = ""

    //endregion
    //region Customizations
    override fun drawLeftThumb(canvas: Canvas) {
        // Centres the thumb vertically, e.g. height 100 and thumbHeight 20 give a top of 40.
        val leftThumbTop: Int = height / 2 - thumbHeight / 2
        // The left thumb ends at its value position while the right thumb starts at its own, so at
        // equal values they sit side by side.
        val leftThumbLeft: Int = getThumbPosition(mLeftValue) - thumbWidth
        mLeftThumb.setBounds(leftThumbLeft, leftThumbTop, leftThumbLeft + thumbWidth, leftThumbTop + thumbHeight)

        if (isEnabled) {
            mLeftThumb.draw(canvas)
        }
        val leftValueText: String = getLeftValue().toString() + suffix
        textPaint.getTextBounds(leftValueText, 0, leftValueText.length, textBounds)

        // A label anchored at the thumb's left edge would run past the view's right edge, so it is
        // right-aligned to end there instead.
        if (leftThumbLeft + textBounds.width() > width) {
            textPaint.textAlign = Paint.Align.RIGHT
        } else {
            textPaint.textAlign = Paint.Align.LEFT
        }
        val textY = mLeftThumb.bounds.bottom + resources.getDimension(R.dimen.uxsdk_4_dp)
        canvas.drawText(
            leftValueText,
            mLeftThumb.bounds.left.toFloat(),
            textY + textBounds.height(), textPaint
        )
    }

    override fun drawRightThumb(canvas: Canvas) {

        val rightThumbLeft: Int = getThumbPosition(mRightValue)
        val rightThumbTop: Int = height / 2 - thumbHeight / 2
        mRightThumb.setBounds(rightThumbLeft, rightThumbTop, rightThumbLeft + thumbWidth, rightThumbTop + thumbHeight)

        if (isEnabled) {
            mRightThumb.draw(canvas)
        }
        val rightValueText: String = getRightValue().toString() + suffix
        textPaint.getTextBounds(rightValueText, 0, rightValueText.length, textBounds)
        // The right label normally ends at the thumb's right edge; when its width exceeds the
        // thumb's left position it is left-aligned instead.
        if (rightThumbLeft - textBounds.width() < 0) {
            textPaint.textAlign = Paint.Align.LEFT
        } else {
            textPaint.textAlign = Paint.Align.RIGHT
        }
        val textY = mRightThumb.bounds.top + resources.getDimension(R.dimen.uxsdk_4_dp)
        canvas.drawText(
            rightValueText,
            mRightThumb.bounds.right.toFloat(),
            textY - textBounds.height(), textPaint
        )
    }

    override fun getTouchRect(thumb: Drawable): Rect {
        // Reuses the shared mTouchRect, growing it by one thumb width per side and half a thumb
        // height top and bottom, e.g. a 30 by 20 thumb gains 60 px in width and 20 px in height.
        mTouchRect = super.getTouchRect(thumb)
        mTouchRect.left -= thumbWidth
        mTouchRect.right += thumbWidth
        mTouchRect.top -= thumbHeight / 2
        mTouchRect.bottom += thumbHeight / 2
        return mTouchRect
    }

    //endregion

}

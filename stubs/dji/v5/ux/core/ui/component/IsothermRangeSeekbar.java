// Stands in for DJI UX SDK's dji.v5.ux.core.ui.component.IsothermRangeSeekbar: the isotherm range bar, a
// RangeSeekBar over a palette drawable with its values written beside the thumbs.
package dji.v5.ux.core.ui.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import dji.v5.ux.core.ui.RangeSeekBar;

public class IsothermRangeSeekbar extends RangeSeekBar {
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Rect textBounds = new Rect();

    public IsothermRangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public Drawable getProgressDrawable() {
        return mProgressDrawable;
    }

    public void setProgressDrawable(Drawable progressDrawable) {
        mProgressDrawable = progressDrawable;
        invalidate();
    }

    @Override
    protected void drawLeftThumb(Canvas canvas) {
        super.drawLeftThumb(canvas);
        canvas.drawText(String.valueOf(getLeftValue()), mLeftThumb.getBounds().left, mLeftThumb.getBounds().bottom + textPaint.getTextSize(), textPaint);
    }

    @Override
    protected void drawRightThumb(Canvas canvas) {
        super.drawRightThumb(canvas);
        canvas.drawText(String.valueOf(getRightValue()), mRightThumb.getBounds().left, mRightThumb.getBounds().top, textPaint);
    }
}

// Stands in for DJI UX SDK's dji.v5.ux.core.ui.RangeSeekBar: a bar with two thumbs that pick a lower and an
// upper value between min and max. A set value is held between min and max only (the isotherm widget keeps its
// thumbs from crossing itself); a drag keeps the thumbs from crossing.
package dji.v5.ux.core.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {
    public interface OnChangedListener {
        void onSeekStart(RangeSeekBar rangeSeekBar);

        void onValueChanged(RangeSeekBar rangeSeekBar, int leftValue, int rightValue, boolean fromUser);

        void onSeekEnd(RangeSeekBar rangeSeekBar);
    }

    protected int mMin = 0;
    protected int mMax = 100;
    protected int mLeftValue = 0;
    protected int mRightValue = 100;
    protected Drawable mLeftThumb = thumb();
    protected Drawable mRightThumb = thumb();
    protected Drawable mProgressDrawable = new ColorDrawable(Color.WHITE);
    protected Rect mTouchRect = new Rect();
    private OnChangedListener onChangedListener;
    private Drawable draggedThumb;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private Drawable thumb() {
        ShapeDrawable thumb = new ShapeDrawable(new OvalShape());
        thumb.getPaint().setColor(Color.WHITE);
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        thumb.setIntrinsicWidth(size);
        thumb.setIntrinsicHeight(size);
        return thumb;
    }

    public OnChangedListener getOnChangedListener() {
        return onChangedListener;
    }

    public void setOnChangedListener(OnChangedListener onChangedListener) {
        this.onChangedListener = onChangedListener;
    }

    public int getMin() {
        return mMin;
    }

    public void setMin(int min) {
        mMin = min;
        invalidate();
    }

    public int getMax() {
        return mMax;
    }

    public void setMax(int max) {
        mMax = max;
        invalidate();
    }

    public int getLeftValue() {
        return mLeftValue;
    }

    public void setLeftValue(int leftValue) {
        mLeftValue = Math.max(mMin, Math.min(leftValue, mMax));
        invalidate();
    }

    public int getRightValue() {
        return mRightValue;
    }

    public void setRightValue(int rightValue) {
        mRightValue = Math.min(mMax, Math.max(rightValue, mMin));
        invalidate();
    }

    public int getThumbWidth() {
        return mLeftThumb.getIntrinsicWidth();
    }

    public int getThumbHeight() {
        return mLeftThumb.getIntrinsicHeight();
    }

    /** The x of a value on the track, which keeps a thumb's width free at either end. */
    protected int getThumbPosition(int value) {
        int track = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * getThumbWidth();
        int range = Math.max(1, mMax - mMin);
        return getPaddingLeft() + getThumbWidth() + (int) ((long) (value - mMin) * Math.max(0, track) / range);
    }

    protected Rect getTouchRect(Drawable thumb) {
        return new Rect(thumb.getBounds());
    }

    private int valueAt(float x) {
        int track = Math.max(1, getWidth() - getPaddingLeft() - getPaddingRight() - 2 * getThumbWidth());
        float fraction = (x - getPaddingLeft() - getThumbWidth()) / track;
        return mMin + Math.round(Math.max(0f, Math.min(1f, fraction)) * (mMax - mMin));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int top = getHeight() / 2 - 2;
        mProgressDrawable.setBounds(getThumbPosition(mLeftValue), top, getThumbPosition(mRightValue), top + 4);
        mProgressDrawable.draw(canvas);
        drawLeftThumb(canvas);
        drawRightThumb(canvas);
    }

    protected void drawLeftThumb(Canvas canvas) {
        drawThumb(canvas, mLeftThumb, getThumbPosition(mLeftValue) - getThumbWidth());
    }

    protected void drawRightThumb(Canvas canvas) {
        drawThumb(canvas, mRightThumb, getThumbPosition(mRightValue));
    }

    private void drawThumb(Canvas canvas, Drawable thumb, int left) {
        int top = getHeight() / 2 - getThumbHeight() / 2;
        thumb.setBounds(left, top, left + getThumbWidth(), top + getThumbHeight());
        thumb.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getTouchRect(mRightThumb).contains(x, y)) draggedThumb = mRightThumb;
                else if (getTouchRect(mLeftThumb).contains(x, y)) draggedThumb = mLeftThumb;
                else return false;
                if (onChangedListener != null) onChangedListener.onSeekStart(this);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (draggedThumb == null) return false;
                if (draggedThumb == mLeftThumb) setLeftValue(Math.min(valueAt(x), mRightValue));
                else setRightValue(Math.max(valueAt(x), mLeftValue));
                if (onChangedListener != null) onChangedListener.onValueChanged(this, mLeftValue, mRightValue, true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (draggedThumb == null) return false;
                draggedThumb = null;
                if (onChangedListener != null) onChangedListener.onSeekEnd(this);
                return true;
            default:
                return false;
        }
    }
}

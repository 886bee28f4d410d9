// Stands in for DJI UX SDK's dji.v5.ux.core.base.widget.FrameLayoutWidget: a FrameLayout widget that builds its
// views on creation and reacts to its model while attached.
package dji.v5.ux.core.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dji.v5.ux.core.util.DataProcessor;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

public abstract class FrameLayoutWidget<T> extends FrameLayout {
    protected final DataProcessor<T> widgetStateDataProcessor = DataProcessor.createEmpty();
    private final WidgetDisposables disposables = new WidgetDisposables();

    public FrameLayoutWidget(@NonNull Context context) {
        this(context, null);
    }

    public FrameLayoutWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FrameLayoutWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    protected abstract void initView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr);

    protected abstract void reactToModelChanges();

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            disposables.startReactions();
            reactToModelChanges();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        disposables.stopReactions();
        super.onDetachedFromWindow();
    }

    /** A subscription that lasts while the widget is attached. */
    protected void addReaction(@NonNull Disposable reaction) {
        disposables.addReaction(reaction);
    }

    /** A subscription that lasts until the widget is detached. */
    protected void addDisposable(@NonNull Disposable disposable) {
        disposables.addReaction(disposable);
    }

    @Nullable
    public String getIdealDimensionRatioString() {
        return null;
    }
}

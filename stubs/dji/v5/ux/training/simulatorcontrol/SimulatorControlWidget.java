// Stands in for DJI UX SDK's dji.v5.ux.training.simulatorcontrol.SimulatorControlWidget: the simulator panel,
// which reports when it is shown or hidden.
package dji.v5.ux.training.simulatorcontrol;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.processors.PublishProcessor;

/**
 * Draws no simulator controls, unlike the SDK panel; here the UI-state stream emits only
 * VisibilityUpdated, and only when setVisibility actually changes the visibility.
 */
public class SimulatorControlWidget extends FrameLayout {
    private final PublishProcessor<UIState> uiStateProcessor = PublishProcessor.create();

    public SimulatorControlWidget(Context context) {
        super(context);
    }

    public SimulatorControlWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimulatorControlWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Flowable<UIState> getUIStateUpdates() {
        return uiStateProcessor.onBackpressureBuffer();
    }

    @Override
    public void setVisibility(int visibility) {
        boolean changed = visibility != getVisibility();
        super.setVisibility(visibility);
        if (changed && uiStateProcessor != null) uiStateProcessor.onNext(new UIState.VisibilityUpdated(visibility == VISIBLE));
    }

    public abstract static class UIState {
        private UIState() {
        }

        public static final class VisibilityUpdated extends UIState {
            private final boolean isVisible;

            public VisibilityUpdated(boolean isVisible) {
                this.isVisible = isVisible;
            }

            public boolean isVisible() {
                return isVisible;
            }
        }
    }
}

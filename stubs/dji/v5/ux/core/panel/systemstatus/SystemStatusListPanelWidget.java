// Stands in for DJI UX SDK's dji.v5.ux.core.panel.systemstatus.SystemStatusListPanelWidget: the system status
// list, whose close button the app observes.
package dji.v5.ux.core.panel.systemstatus;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.processors.PublishProcessor;

public class SystemStatusListPanelWidget extends FrameLayout {
    private final PublishProcessor<Boolean> closeButtonProcessor = PublishProcessor.create();

    public SystemStatusListPanelWidget(Context context) {
        super(context);
    }

    public SystemStatusListPanelWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SystemStatusListPanelWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Emits true each time the panel's close button is pressed. */
    public Flowable<Boolean> closeButtonPressed() {
        return closeButtonProcessor.onBackpressureLatest();
    }

    public void pressCloseButton() {
        closeButtonProcessor.onNext(true);
    }
}

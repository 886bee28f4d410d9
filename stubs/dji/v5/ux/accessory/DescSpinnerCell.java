// Stands in for DJI UX SDK's dji.v5.ux.accessory.DescSpinnerCell: a labelled spinner cell, a plain view on this host.
package dji.v5.ux.accessory;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DescSpinnerCell extends FrameLayout {
    public DescSpinnerCell(Context context) {
        super(context);
    }

    public DescSpinnerCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DescSpinnerCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

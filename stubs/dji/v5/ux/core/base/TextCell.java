// Stands in for DJI UX SDK's dji.v5.ux.core.base.TextCell: a settings text cell, a plain view on this host.
package dji.v5.ux.core.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TextCell extends FrameLayout {
    public TextCell(Context context) {
        super(context);
    }

    public TextCell(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

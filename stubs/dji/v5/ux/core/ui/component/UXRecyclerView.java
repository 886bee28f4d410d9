// Stands in for DJI UX SDK's dji.v5.ux.core.ui.component.UXRecyclerView: a RecyclerView.
package dji.v5.ux.core.ui.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class UXRecyclerView extends RecyclerView {
    public UXRecyclerView(Context context) {
        super(context);
    }

    public UXRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UXRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

// Stands in for DJI UX SDK's dji.v5.ux.core.ui.component.SegmentedButtonGroup: a row of buttons of which one is
// checked; a click checks the clicked button and tells the listener its id.
package dji.v5.ux.core.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class SegmentedButtonGroup extends LinearLayout {
    public interface OnCheckedChangedListener {
        void onCheckedChanged(int checkedId);
    }

    private OnCheckedChangedListener listener;
    private int checkedId = View.NO_ID;

    public SegmentedButtonGroup(Context context) {
        super(context);
    }

    public SegmentedButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SegmentedButtonGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnCheckedChangedListener(OnCheckedChangedListener listener) {
        this.listener = listener;
    }

    public int getCheckedId() {
        return checkedId;
    }

    public void check(int id) {
        if (id == checkedId) return;
        checkedId = id;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setSelected(child.getId() == id);
        }
        if (listener != null) listener.onCheckedChanged(id);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        child.setOnClickListener(v -> check(v.getId()));
    }
}

// Stands in for DJI UX SDK's dji.v5.ux.accessory.DescSpinnerCell: a labelled spinner cell; here a plain
// Android Spinner inside, with the entries, selection and selection callback the app's StreamTypeWidget uses.
package dji.v5.ux.accessory;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.Spinner;

import java.util.List;

public class DescSpinnerCell extends FrameLayout {

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

    private final Spinner spinner;
    private OnItemSelectedListener listener;
    private int selected = -1;

    public DescSpinnerCell(Context context) {
        this(context, null);
    }

    public DescSpinnerCell(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DescSpinnerCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        spinner = new Spinner(context, Spinner.MODE_DROPDOWN);
        addView(spinner);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                select(position, true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public void setEntries(List<String> entries) {
        // A new adapter shows its first entry, which the spinner reports on layout; that is no choice.
        spinner.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, entries));
        selected = entries.isEmpty() ? -1 : 0;
    }

    /** Shows the entry at position without telling the listener; a negative position is ignored. */
    public void select(int position) {
        select(position, false);
    }

    /** Position as a user's choice: the listener hears of it when it differs from the one shown. */
    public void select(int position, boolean fromUser) {
        if (position < 0 || position == selected) {
            return;
        }
        selected = position;
        spinner.setSelection(position);
        if (fromUser && listener != null) {
            listener.onItemSelected(position);
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        spinner.setEnabled(enabled);
    }
}

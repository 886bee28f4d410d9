// Stands in for the de.codecrafters.tableview library's TableDataAdapter: holds the rows and makes each row from one cell view per column.
package de.codecrafters.tableview;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import de.codecrafters.tableview.model.TableColumnWeightModel;

import java.util.ArrayList;
import java.util.List;

public abstract class TableDataAdapter<T> extends ArrayAdapter<T> {
    private TableColumnWeightModel columnModel = new TableColumnWeightModel(0);
    private int columnCount;

    public TableDataAdapter(Context context, List<T> data) {
        // Copies the list; the library keeps the caller's list itself.
        super(context, -1, new ArrayList<>(data));
    }

    public T getRowData(int rowIndex) {
        return getItem(rowIndex);
    }

    public Resources getResources() {
        return getContext().getResources();
    }

    public abstract View getCellView(int rowIndex, int columnIndex, ViewGroup parentView);

    void setColumns(int columnCount, TableColumnWeightModel columnModel) {
        this.columnCount = columnCount;
        this.columnModel = columnModel;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int column = 0; column < columnCount; column++) {
            // A null cell isn't replaced here; the library substitutes an empty TextView.
            View cell = getCellView(position, column, row);
            row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, columnModel.getColumnWeight(column)));
        }
        return row;
    }
}

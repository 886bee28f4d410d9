// Stands in for the de.codecrafters.tableview library's SortableTableView: a header row over a list of rows, sorted by a column's comparator.
package de.codecrafters.tableview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import de.codecrafters.tableview.model.TableColumnWeightModel;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

/**
 * Unlike the library, where tapping a header cell of a column with a comparator sorts by that
 * column and shows the sort direction, this stub gives header cells no click handling and no sort
 * indicator, so rows are sorted only through sort() or when setDataAdapter() reapplies the last
 * sort.
 */
public class SortableTableView<T> extends LinearLayout {
    private final LinearLayout header;
    private final ListView body;
    private final Map<Integer, Comparator<T>> comparators = new HashMap<>();
    private TableColumnWeightModel columnModel = new TableColumnWeightModel(0);
    private int columnCount;
    private TableHeaderAdapter headerAdapter;
    private TableDataAdapter<T> dataAdapter;
    private int sortedColumn = -1;
    private SortingOrder sortingOrder = SortingOrder.ASCENDING;

    public SortableTableView(Context context, AttributeSet attributes) {
        super(context, attributes);
        setOrientation(VERTICAL);
        header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        addView(header, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        body = new ListView(context);
        addView(body, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
    }

    public int getColumnCount() {
        return columnCount;
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
        columnModel = new TableColumnWeightModel(columnCount);
        renderHeader();
        if (dataAdapter != null) {
            dataAdapter.setColumns(columnCount, columnModel);
            dataAdapter.notifyDataSetChanged();
        }
    }

    public void setHeaderBackground(int resId) {
        header.setBackgroundResource(resId);
    }

    public TableHeaderAdapter getHeaderAdapter() {
        return headerAdapter;
    }

    public void setHeaderAdapter(TableHeaderAdapter headerAdapter) {
        this.headerAdapter = headerAdapter;
        renderHeader();
    }

    public TableDataAdapter<T> getDataAdapter() {
        return dataAdapter;
    }

    public void setDataAdapter(TableDataAdapter<T> dataAdapter) {
        this.dataAdapter = dataAdapter;
        dataAdapter.setColumns(columnCount, columnModel);
        applySort();
        body.setAdapter(dataAdapter);
    }

    public void setColumnComparator(int columnIndex, Comparator<T> comparator) {
        comparators.put(columnIndex, comparator);
    }

    public void sort(int columnIndex, SortingOrder sortingOrder) {
        this.sortedColumn = columnIndex;
        this.sortingOrder = sortingOrder;
        applySort();
    }

    private void applySort() {
        Comparator<T> comparator = comparators.get(sortedColumn);
        if (dataAdapter == null || comparator == null) {
            return;
        }
        dataAdapter.sort(sortingOrder == SortingOrder.DESCENDING ? Collections.reverseOrder(comparator) : comparator);
    }

    private void renderHeader() {
        header.removeAllViews();
        if (headerAdapter == null) {
            return;
        }
        for (int column = 0; column < columnCount; column++) {
            View cell = headerAdapter.getHeaderView(column, header);
            header.addView(cell, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, columnModel.getColumnWeight(column)));
        }
    }
}

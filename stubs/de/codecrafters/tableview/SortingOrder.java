// Stands in for the de.codecrafters.tableview library's SortingOrder: the direction a SortableTableView sorts a column in.
package de.codecrafters.tableview;

public enum SortingOrder {
    ASCENDING,
    DESCENDING
}

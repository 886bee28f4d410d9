/*
 * Builds one black TextView per column, titled from the headers entry at the same index. The list
 * must be at least as long as the table's column count, or indexing throws.
 */
package ai.evtalix.aircontrol2.feature.log.adapters

import ai.evtalix.aircontrol2.R

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import de.codecrafters.tableview.TableHeaderAdapter

class LogTableHeaderAdapter(context: Context, private val headers: List<String>) :
    TableHeaderAdapter(context) {

    private var cellTextView: TextView? = null

    override fun getHeaderView(columnIndex: Int, parentView: ViewGroup?): View {
        cellTextView = TextView(context)
        cellTextView?.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
        cellTextView?.gravity = View.TEXT_ALIGNMENT_TEXT_START
        cellTextView?.textSize = 16F
        cellTextView?.setTextColor(resources.getColor(R.color.black))
        cellTextView?.text = headers[columnIndex]

        // A new view was assigned just above, so this cast cannot meet null.
        return cellTextView as TextView
    }

}

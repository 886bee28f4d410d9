/*
 * Combines the list adapter base with the SectionedAdapter interface for subclasses to implement.
 */
package ai.evtalix.aircontrol2.util.common.adapters

import androidx.recyclerview.widget.RecyclerView
import ai.evtalix.aircontrol2.util.common.interfaces.SectionedAdapter

abstract class BaseListSectionedAdapter<Type: RecyclerView.ViewHolder, Data>: BaseListAdapter<Type, Data>(), SectionedAdapter

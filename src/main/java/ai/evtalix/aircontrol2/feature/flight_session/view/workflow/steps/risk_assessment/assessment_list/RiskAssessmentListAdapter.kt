/*
 * Binds a paged list of risk assessments to checklist rows. Each row shows the title and a
 * checkbox that is visible and checked only for enabled assessments. The caller's diff callback
 * decides which rows changed, and a tap on a row hands its bound item to the optional listener.
 */
package ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps.risk_assessment.assessment_list

import ai.evtalix.aircontrol2.databinding.ItemPreflightChecklistItemBinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

class RiskAssessmentListAdapter(
    diffCallback: DiffUtil.ItemCallback<UIRiskAssessmentList>,
    val onClickListener: OnRiskAssessmentClicked? = null,
) : PagingDataAdapter<UIRiskAssessmentList, RiskAssessmentListAdapter.ViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPreflightChecklistItemBinding
            .inflate(LayoutInflater.from(parent.context),
                parent,
                false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem can return null while a paged placeholder is shown, so bind must handle a null
        // item: it leaves an empty title and a hidden, unchecked box.
        holder.bind(getItem(position))
    }

    inner class ViewHolder(private val binding: ItemPreflightChecklistItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: UIRiskAssessmentList?) {
            binding.title.text = item?.title
            if (item?.enabled == true) {
                binding.checkItem.visibility = View.VISIBLE
            } else {
                binding.checkItem.visibility = View.INVISIBLE
            }

            binding.checkItem.isChecked = item?.enabled == true

            // The listener is set again on every bind so a recycled row reports the item it now
            // shows; taps on a null item do nothing.
            binding.checklistContainer.setOnClickListener {
                item?.let {
                    onClickListener?.onClick(it)
                }
            }
        }
    }
}

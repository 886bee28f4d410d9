/*
 * Shows risk-assessment questions in a RecyclerView, one row per UIRiskAssessmentSelection, with a
 * title and a radio group rebuilt from the item's answers on every bind. A click on an answer
 * passes the question id and answer id to onRadioClick. The adapter never changes sources, so
 * checked marks after a rebind come only from the data the caller supplies.
 */
package ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps.risk_assessment.assessment_selection

import ai.evtalix.aircontrol2.databinding.ItemRiskAssessmentQuestionBinding
import ai.evtalix.aircontrol2.feature.flight_session.view.workflow.components.AssessmentRadioButton

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class RiskAssessmentQuestionAdapter(
    var sources: List<UIRiskAssessmentSelection>,
    val onClickListener: View.OnClickListener? = null,
    val onRadioClick: OnRadioItemClicked
) : RecyclerView.Adapter<RiskAssessmentQuestionAdapter.ViewHolder>() {

    inner class ViewHolder(private val binding: ItemRiskAssessmentQuestionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: UIRiskAssessmentSelection, position: Int) {
            binding.questionTitle.setText(item.question)
            // Holders are recycled, so buttons from an earlier row must be cleared, or answers
            // would pile up across binds.
            binding.answerRadioGroup.removeAllViews()
            val adapter = this@RiskAssessmentQuestionAdapter
            item.answers.forEach { answerItem ->
                val button = AssessmentRadioButton(binding.root.context)
                // Gives each inner radio button a fresh id so buttons created across rows and
                // rebinds never share one.
                button.radioButton.id = View.generateViewId()
                button.radioButton.text = answerItem.answer
                // The checked state is taken from the data each time, not kept from the recycled
                // view.
                button.radioButton.isChecked = answerItem.checked
                button.radioButton.setOnClickListener {
                    // Reports ids rather than positions, so the caller finds the answer in its own
                    // data.
                    adapter.onRadioClick.onClick(item.id, answerItem.id)
                }
                binding.answerRadioGroup.addView(button)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemBinding =
            ItemRiskAssessmentQuestionBinding.inflate(inflater, parent, false)

        return ViewHolder(itemBinding)
    }

    /**
     * Reassigning sources does not notify the RecyclerView by itself; the caller must trigger a
     * refresh.
     */
    override fun getItemCount(): Int = sources.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(sources[position], position)
    }
}

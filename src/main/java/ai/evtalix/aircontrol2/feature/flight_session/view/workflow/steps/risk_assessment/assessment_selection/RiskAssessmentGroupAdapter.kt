/*
 * Shows a map of question sections as rows, each with its key as the title and a nested list of
 * that section's questions. Row positions follow the map's key iteration order. Each bind builds a
 * fresh question adapter and layout manager and passes both click listeners down to them.
 */
package ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps.risk_assessment.assessment_selection

import ai.evtalix.aircontrol2.databinding.ItemRiskAssessmentSelectionBinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Assigning sources does not by itself refresh the rows; AssessmentSelectionDiff compares maps of
 * this same shape.
 */
class RiskAssessmentGroupAdapter(
    var sources: Map<String, List<UIRiskAssessmentSelection>>,
    val onClickListener: View.OnClickListener? = null,
    val onRadioClick: OnRadioItemClicked,
) : RecyclerView.Adapter<RiskAssessmentGroupAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemRiskAssessmentSelectionBinding.inflate(LayoutInflater.from(parent.context),
            parent,
            false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = sources.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Keys are listed anew on each bind, in the map's iteration order.
        val title = sources.keys.toList()[position]

        holder.bind(title, sources[title], position)
    }

    inner class ViewHolder(private val binding: ItemRiskAssessmentSelectionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(sectionKey: String, questions: List<UIRiskAssessmentSelection>?, position: Int) {
            // A key with no list leaves the row's views as they were last bound.
            if (questions == null) return

            binding.sectionTitle.text = sectionKey

            val adapter = RiskAssessmentQuestionAdapter(questions, onClickListener, onRadioClick)

            binding.questionGroupRecycler.apply {
                layoutManager = LinearLayoutManager(context)
                this.adapter = adapter
            }
        }
    }

    companion object {
        private const val TAG = "RiskAssessmentGroupAdapter"
    }
}

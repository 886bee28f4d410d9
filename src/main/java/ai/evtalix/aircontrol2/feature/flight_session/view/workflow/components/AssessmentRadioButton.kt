/*
 * Wraps an inflated risk-assessment radio item layout in a ConstraintLayout and exposes its
 * answerText RadioButton as radioButton. All three constructors inflate the layout into this view,
 * so radioButton is set once construction returns.
 */
package ai.evtalix.aircontrol2.feature.flight_session.view.workflow.components

import ai.evtalix.aircontrol2.databinding.ItemRiskAssessmentSelectionRadioItemBinding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RadioButton

import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout

class AssessmentRadioButton : ConstraintLayout {
    private lateinit var binding: ItemRiskAssessmentSelectionRadioItemBinding
    lateinit var radioButton: RadioButton

    constructor(context: Context) : super(context) {
        getViewBinding(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        getViewBinding(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        getViewBinding(context)
    }

    /**
     * Inflates through a ContextThemeWrapper over the caller's theme and attaches the result to
     * this view, then caches answerText. Reading radioButton before this has run would throw,
     * since the field is lateinit.
     */
    private fun getViewBinding(context: Context) {
        binding =
            ItemRiskAssessmentSelectionRadioItemBinding.inflate(LayoutInflater.from(ContextThemeWrapper(context, context.theme)),this, true)
        radioButton = binding.answerText
    }
}

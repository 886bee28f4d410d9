/*
 * Shows the workflow's computed risk level as a percentage, both as text and as the value of a
 * circular progress bar. Each onResume marks this step as the current screen in the view model and
 * recomputes the level. The animateResults argument, read when the view is created, chooses
 * between an animated reveal and setting the values at once. onPause writes false back into that
 * argument, so a view created later from the same arguments skips the animation.
 */
package ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps.risk_assessment.assessment_calculation

import ai.evtalix.aircontrol2.databinding.FragmentRiskAssessmentCalculationBinding
import ai.evtalix.aircontrol2.feature.flight_session.model.workflow.common.WorkflowStepType
import ai.evtalix.aircontrol2.feature.flight_session.view.workflow.FlightWorkflowContainerViewModel

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import dagger.hilt.android.AndroidEntryPoint

/**
 * Fragment for displaying the final risk calculation
 */

@AndroidEntryPoint
class WorkflowRiskCalculationFragment : Hilt_WorkflowRiskCalculationFragment() {

    private lateinit var binding: FragmentRiskAssessmentCalculationBinding

    // ViewModel scoped to this fragment
    private val viewModel: FlightWorkflowContainerViewModel by viewModels()

    /**
     * Read only in onCreateView, so clearing the argument in onPause takes effect only once the
     * view is created again.
     */
    private var animateResults: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRiskAssessmentCalculationBinding.inflate(inflater, container, false)

        animateResults = arguments?.getBoolean("animateResults") ?: false
        return binding.root
    }

    /**
     * Hides the text and bar and zeroes progress so the animation starts from a blank state rather
     * than from a previously shown value.
     */
    private fun resetUI() {
        binding.textRiskLevel.alpha = 0f
        binding.circularProgressBar.alpha = 0f
        binding.circularProgressBar.progress = 0
    }


    override fun onResume() {
        super.onResume()

        viewModel.setCurrentScreen(
            WorkflowStepType.RISK_ASSESSMENT_CALCULATION
        )
        calculateRiskScore()
    }

    override fun onPause() {
        super.onPause()
        arguments?.putBoolean("animateResults", false)
    }

    private fun calculateRiskScore() {
        val riskLevel = viewModel.calculateRiskLevel()

        // A null level leaves the text and bar exactly as they were.
        if (riskLevel != null) {
            // Update the UI with the calculated risk level
            if (animateResults) {
                resetUI()
                animateRiskLevelProgress(riskLevel)

            } else {
                //Animation is not needed based on the conditions
                binding.textRiskLevel.text = "${(riskLevel * 100).toInt()}%"
                // The fraction is scaled to a percent and truncated by toInt, so a level of 0.427
                // shows as 42% with a progress of 42.
                binding.circularProgressBar.progress = (riskLevel * 100).toInt()
            }
        }
    }

    private fun animateRiskLevelProgress(targetRiskLevel: Float) {
        val linearInterpolator = LinearInterpolator()
        val targetProgress = (targetRiskLevel * 100).toInt()

        val progressAnimator =
            ObjectAnimator.ofInt(binding.circularProgressBar, "progress", 0, targetProgress).apply {
                duration = 1500
                interpolator = AccelerateDecelerateInterpolator()

                // Copies each animated integer progress value into the text, so the label counts
                // up in step with the bar.
                addUpdateListener { animation ->
                    binding.textRiskLevel.text = "${animation.animatedValue}%"
                }
            }

        val progressBarFadeIn =
            ObjectAnimator.ofFloat(binding.circularProgressBar, "alpha", 0f, 1f).apply {
                duration = 1500
                interpolator = linearInterpolator
            }

        val percentTextFadeIn =
            ObjectAnimator.ofFloat(binding.textRiskLevel, "alpha", 0f, 1f).apply {
                duration = 1500
                interpolator = linearInterpolator
            }

        val animatorSet = AnimatorSet().apply {
            // After a one-second pause, the count-up and both fade-ins run together over 1.5
            // seconds.
            startDelay = 1000

            playTogether(
                progressAnimator,
                progressBarFadeIn,
                percentTextFadeIn
            )
        }
        animatorSet.start()
    }
}

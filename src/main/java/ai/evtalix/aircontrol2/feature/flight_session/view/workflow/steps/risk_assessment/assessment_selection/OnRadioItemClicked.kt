package ai.evtalix.aircontrol2.feature.flight_session.view.workflow.steps.risk_assessment.assessment_selection

/**
 * Reports which answer was picked within which question group.
 */
interface OnRadioItemClicked {

    /**
     * Both ids are strings and identify the group and the answer within that group.
     */
    fun onClick(questionGroupId: String, answerId: String)
}

package ai.evtalix.aircontrol2.feature.dji_settings.model

/**
 * Pairs a customisable button with an action assigned to it.
 */
data class UiCustomButton(
    val type: CustomButton,
    val action: CustomButtonAction
)

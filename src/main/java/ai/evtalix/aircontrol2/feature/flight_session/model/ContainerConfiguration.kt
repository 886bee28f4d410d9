/*
 * Groups the next and previous button settings with a subtitle string.
 */
package ai.evtalix.aircontrol2.feature.flight_session.model

data class ContainerConfiguration(
    val nextButton: ButtonConfiguration,
    val previousButton: ButtonConfiguration,
    val containerSubtitle: String
)

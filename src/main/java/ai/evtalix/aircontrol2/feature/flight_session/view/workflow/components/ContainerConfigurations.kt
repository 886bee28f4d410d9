/*
 * Holds one shared default ContainerConfiguration: Next and Previous button settings, both passed
 * true, and the string "Checklist" as its third value.
 */
package ai.evtalix.aircontrol2.feature.flight_session.view.workflow.components

import ai.evtalix.aircontrol2.feature.flight_session.model.ButtonConfiguration
import ai.evtalix.aircontrol2.feature.flight_session.model.ContainerConfiguration

object ContainerConfigurations {

    val defaultContainerConfiguration = ContainerConfiguration(
        ButtonConfiguration("Next",true),
        ButtonConfiguration("Previous",true),
        "Checklist"
    )
}

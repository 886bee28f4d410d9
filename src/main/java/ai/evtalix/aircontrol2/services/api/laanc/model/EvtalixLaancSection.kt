package ai.evtalix.aircontrol2.services.api.laanc.model

/**
 * One section of an authorization's context, shown with its title on the review screen.
 */
data class EvtalixLaancSection(
    val title: String,
    val body: String,
)

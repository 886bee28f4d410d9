package ai.evtalix.aircontrol2.feature.manual_flight.model

import ai.evtalix.aircontrol2.ui.widgets.duration_picker.DurationData

// Display name defaults to "<h>h <m>m <s>s"
data class DurationItem(
    val duration: DurationData,
    override val displayName: String = "${duration.first}h ${duration.second}m ${duration.third}s",
    override val secondaryDisplayName: String? = null,
    override val type: FieldItemType = FieldItemType.DURATION
): FieldItem

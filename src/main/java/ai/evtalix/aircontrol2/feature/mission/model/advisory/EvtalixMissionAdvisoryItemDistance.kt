package ai.evtalix.aircontrol2.feature.mission.model.advisory

//{"value":0,"unit":"meters"}
data class EvtalixMissionAdvisoryItemDistance(
    val value: Double,
    val unit: String? = "meters",
)

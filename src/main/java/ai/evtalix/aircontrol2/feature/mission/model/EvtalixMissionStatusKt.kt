/*
 * Reorders a copy of a status list and leaves the input unchanged. Approved moves to the front
 * when present; otherwise Requested is moved there, or inserted if absent, so [Denied] gives
 * [Requested, Denied].
 */
@file:JvmName("EvtalixMissionStatusKt")

package ai.evtalix.aircontrol2.feature.mission.model

fun List<EvtalixMissionStatus>.sortStatues(): List<EvtalixMissionStatus> {
    val temp = mutableListOf<EvtalixMissionStatus>().apply { addAll(this@sortStatues) }
    if(temp.contains(EvtalixMissionStatus.Approved)){
        temp.remove(EvtalixMissionStatus.Approved)
        temp.add(0, EvtalixMissionStatus.Approved)
    }else{
        temp.remove(EvtalixMissionStatus.Requested)
        temp.add(0, EvtalixMissionStatus.Requested)
    }
    return temp
}

/*
 * Converts a space-separated coordinates string of longitude,latitude tokens into map points
 * appended to a shared vertex list.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.repository

import ai.evtalix.aircontrol2.models.flight_plan.FlightPlanMapPointInfo
import com.gitlab.mvysny.konsumexml.Konsumer

class LinearRingConsumer(
    private val vertexList: MutableList<FlightPlanMapPointInfo>
) : (Konsumer) -> Unit {

    override fun invoke(konsumer: Konsumer) {
        val list = konsumer.childText("coordinates").split(" ")

        list.forEachIndexed { index, s ->
            val longLat = s.split(",")
            // A token such as "8.5,47.3,0" gives longitude 8.5 and latitude 47.3; ids continue
            // from the list's current size, and only the final token is marked draggable and
            // selected.
            vertexList.add(
                FlightPlanMapPointInfo(
                    id = vertexList.size,
                    isDraggable = index == list.lastIndex,
                    isSelected = index == list.lastIndex,
                    latitude = longLat[1].toDouble(),
                    longitude = longLat.first().toDouble()
                )
            )
        }
    }

}

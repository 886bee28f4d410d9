/*
 * Builds a MissionConfigXml from the current element and stores it in the shared holder. The
 * caller reads the result from the holder after parsing finishes.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.repository

import ai.evtalix.aircontrol2.models.flight_plan.xml.MissionConfigXml

import com.gitlab.mvysny.konsumexml.Konsumer

import kotlin.jvm.internal.Ref

internal class MissionConfigReader(
    private val parsedMissionConfig: Ref.ObjectRef<MissionConfigXml?>,
) : (Konsumer) -> Unit {
    override fun invoke(konsumer: Konsumer) {
        parsedMissionConfig.element = MissionConfigXml(konsumer)
    }
}

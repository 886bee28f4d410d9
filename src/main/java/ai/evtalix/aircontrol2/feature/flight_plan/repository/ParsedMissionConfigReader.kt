/*
 * Runs as a konsume-xml element callback that replaces the caller's Ref holder contents with a
 * MissionConfigXml built from the given element.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.repository

import ai.evtalix.aircontrol2.models.flight_plan.xml.MissionConfigXml

import com.gitlab.mvysny.konsumexml.Konsumer

import kotlin.jvm.internal.Ref

class ParsedMissionConfigReader(
    private val parsedMissionConfig: Ref.ObjectRef<MissionConfigXml>,
) : (Konsumer) -> Unit {
    override fun invoke(child: Konsumer) {
        parsedMissionConfig.element = MissionConfigXml(child)
    }
}

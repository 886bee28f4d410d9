/*
 * Consumes and discards an action trigger element and everything inside it.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.repository

import com.gitlab.mvysny.konsumexml.Konsumer

internal object ActionTriggerSkipper : (Konsumer) -> Unit {
    override fun invoke(konsumer: Konsumer) {
        konsumer.skipContents()
    }
}

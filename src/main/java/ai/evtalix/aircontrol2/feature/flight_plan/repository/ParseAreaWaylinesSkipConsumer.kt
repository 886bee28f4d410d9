/*
 * Consumes and discards all content of the element it is given.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.repository

import com.gitlab.mvysny.konsumexml.Konsumer

internal object ParseAreaWaylinesSkipConsumer : (Konsumer) -> Unit {
    override fun invoke(child: Konsumer) {
        child.skipContents()
    }
}

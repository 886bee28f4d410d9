/*
 * Discards everything inside the given element, exactly like ParseAreaWaylinesSkipConsumer.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.repository

import com.gitlab.mvysny.konsumexml.Konsumer

internal object ParseAreaWaylinesSkipOrNullConsumer : (Konsumer) -> Unit {
    override fun invoke(childOrNull: Konsumer) {
        childOrNull.skipContents()
    }
}

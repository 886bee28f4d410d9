/*
 * Constraint block that links a child's end edge to the start edge of missionMenu, placing the
 * child just before that reference.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ContentView1_15_1(
    private val missionMenu: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(
            missionMenu.start
        )
    }

}

/*
 * Constraint block that pins a child's start edge to the parent's start and centers the child
 * vertically within the parent.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components

import androidx.constraintlayout.compose.ConstrainScope

object ContentView1_1 : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
        scope.centerVerticallyTo(scope.parent)
    }
}

/*
 * Pins a composable's end and top edges to its parent's, placing it in the parent's top-end
 * corner.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components

import androidx.constraintlayout.compose.ConstrainScope

object EndTopConstraint: (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.end.linkTo(scope.parent.end)
        scope.top.linkTo(scope.parent.top)
    }
}

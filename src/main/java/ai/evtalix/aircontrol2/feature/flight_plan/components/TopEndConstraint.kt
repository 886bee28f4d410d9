package ai.evtalix.aircontrol2.feature.flight_plan.components

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Constraint that makes the current view's top and end to be constrained
 * to the top and end of the parent.
 */
object TopEndConstraint: (ConstrainScope) -> Unit {
    /**
     * Uses end rather than right, so under right-to-left layouts this sits at the parent's
     * top-left.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.end.linkTo(scope.parent.end)
    }
}

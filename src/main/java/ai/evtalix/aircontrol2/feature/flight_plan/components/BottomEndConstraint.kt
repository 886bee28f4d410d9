package ai.evtalix.aircontrol2.feature.flight_plan.components

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Constrains the bottom and end to the bottom and end of the parent.
 */
object BottomEndConstraint: (ConstrainScope) -> Unit {
    /**
     * End follows layout direction, so right-to-left layouts place this bottom-left.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.bottom.linkTo(scope.parent.bottom)
        scope.end.linkTo(scope.parent.end)
    }
}

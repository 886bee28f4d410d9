/*
 * Holds four stored composable no-argument lambdas, each bound once to a separate
 * LatLongChangerWidget value, so callers reuse the same instances across recompositions.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.widgets

import androidx.compose.runtime.Composable

internal object ComposableSingletonsLatLongChangerWidget {

    internal val lambda1: @Composable () -> Unit = LatLongChangerWidget1

    internal val lambda2: @Composable () -> Unit = LatLongChangerWidget2

    internal val lambda3: @Composable () -> Unit = LatLongChangerWidget3

    internal val lambda4: @Composable () -> Unit = LatLongChangerWidget4
}

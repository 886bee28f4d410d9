/*
 * Holds four prebuilt composable lambdas that call EvtalixSelectHeader or EvtalixSelectField with
 * fixed arguments, so each is created once and reused.
 */
package ai.evtalix.aircontrol2.ui.compose.form

import androidx.compose.runtime.Composable

internal val lambda1: @Composable () -> Unit = {
    EvtalixSelectHeader("Aircraft", true, false)
}

internal val lambda2: @Composable () -> Unit = {
    EvtalixSelectField("Select one", false, false, null, {}, { }, false)
}

/**
 * Same as lambda1 except the third boolean is true.
 */
internal val lambda3: @Composable () -> Unit = {
    EvtalixSelectHeader("Aircraft", true, true)
}

internal val lambda4: @Composable () -> Unit = {
    EvtalixSelectField("Select one", false, false, null, {}, {}, true)
}

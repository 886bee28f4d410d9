/*
 * Provides one shared callback that ignores whatever Boolean it receives.
 */
package ai.evtalix.aircontrol2.feature.media_library.widgets

/**
 * No-op lambda.
 */
internal object MediaGridBooleanNoOp : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {}
}

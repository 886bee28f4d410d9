/*
 * Shared singleton callback that does nothing when invoked, for no-op handlers.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.components

internal object ContentPreviewEmptyAction : () -> Unit{
    override fun invoke() { }
}

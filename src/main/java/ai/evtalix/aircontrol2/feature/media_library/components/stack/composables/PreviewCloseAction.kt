/*
 * A no-argument close action that does nothing when invoked.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.stack.composables

internal object PreviewCloseAction : () -> Unit {
    override fun invoke() = Unit
}

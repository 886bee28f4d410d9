/*
 * A no-argument dismiss action that does nothing when invoked.
 */
package ai.evtalix.aircontrol2.feature.media_library.components.stack.composables

internal object PreviewDismissAction : () -> Unit {
    override fun invoke() = Unit
}

/*
 * Declares a single hook that implementers use to undo an action.
 */
package ai.evtalix.aircontrol2.util.common.models

interface ActionCallback {
    fun undoAction()
}

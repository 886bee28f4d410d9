/*
 * Wraps an add-operator callback as a zero-argument function that forwards each call.
 */
package ai.evtalix.aircontrol2.feature.mission.components

private class AddOperatorClick(private val onAddOperator: () -> Unit) : () -> Unit {
    override fun invoke() = addOperator()
    private fun addOperator() = onAddOperator()
}

/*
 * Ignores both name edits and the done signal, keeping no name state at all.
 */
package ai.evtalix.aircontrol2.feature.flight_plan.listener

internal class PreviewNameChangeListener: INameChangeListener {
  override fun onNameUpdate(name: String) {}

  override fun onNameDone() {}
}
